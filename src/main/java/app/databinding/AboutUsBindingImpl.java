/*
 * Drives the about-us views from an AboutUsViewModel using a bit set of dirty flags. setViewModel
 * and changes in the model's two observed string fields set bits and request a rebind.
 * executeBindings then takes and clears the bits under the object lock and refreshes only the
 * views whose mask matches. The bits are 0x1 for appName changed, 0x2 for versionText changed, 0x4
 * for a new view model and 0x8 for full invalidation. The title follows appName, the content
 * follows versionText, and the first text view gets the model's backOnClick command.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AboutUsBindingImpl extends AboutUsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x8, which still
   * matches every mask in executeBindings, so the first pass binds everything.
   */
  private long mDirtyFlags = -1L;

  public AboutUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four views are collected by their binding tags; with no id map and no includes, slots 0 to 3
    // are the root, the clickable text, the title and the content.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private AboutUsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 2 reserves the observer slots 0 and 1 that executeBindings registers for
    // appName and versionText.
    super(bindingComponent, root, 2
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.tvTitle.setTag(null);
    this.tvContent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration, so 0 is appName and 1 is versionText;
    // a true return asks for a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeModelNameField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeModelDescField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelNameField(androidx.databinding.ObservableField<java.lang.String> ModelName, int fieldId) {
    // Field id 0 is a change of the whole observable, which is what ObservableField.set reports;
    // any other id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelDescField(androidx.databinding.ObservableField<java.lang.String> ModelDesc, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 1 is the view model variable; any other id returns false so the caller knows the variable
    // doesn't belong to this layout.
    if (1 == variableId) {
      setViewModel((com.velvitix.health.health_ui.activity.AboutUsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.velvitix.health.health_ui.activity.AboutUsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // Listeners on this binding learn of the new model first; the views only change later, when
    // the scheduled executeBindings runs.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags under the lock lets changes arriving while views update set
      // fresh bits for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelNameModelGet = null;
    androidx.databinding.ObservableField<java.lang.String> modelDesc = null;
    androidx.databinding.ObservableField<java.lang.String> modelName = null;
    java.lang.String modelDescModelGet = null;
    me.goldze.mvvmhabit.binding.command.BindingCommand ViewClickCommand = null;
    com.velvitix.health.health_ui.activity.AboutUsViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0xfL) != 0) {


      // Mask 0xd is appName, a new model or full invalidation. Example: only appName changes,
      // flags 0x1; 0x1 & 0xd is non-zero so the title is re-read, while 0x1 & 0xe is zero so the
      // content is left alone.
      if ((dirtyFlags & 0xdL) != 0) {

        if (viewModel != null) {
          // read viewModel.appName
          modelName = viewModel.appName;
        }
        // Registering even a null field moves observer slot 0 off the previous model's field, so
        // an old model no longer triggers rebinds.
        updateRegistration(0, modelName);


        if (modelName != null) {
          // read viewModel.appName.get()
          modelNameModelGet = modelName.get();
        }
      }
      // The click command is a plain field, not observable, so only a new model or full
      // invalidation (mask 0xc) reattaches it.
      if ((dirtyFlags & 0xcL) != 0) {

        if (viewModel != null) {
          // read viewModel.backOnClick
          ViewClickCommand = viewModel.backOnClick;
        }
      }
      if ((dirtyFlags & 0xeL) != 0) {

        if (viewModel != null) {
          // read viewModel.versionText
          modelDesc = viewModel.versionText;
        }
        updateRegistration(1, modelDesc);


        if (modelDesc != null) {
          // read viewModel.versionText.get()
          modelDescModelGet = modelDesc.get();
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0xcL) != 0) {

      me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, ViewClickCommand, false);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      // With no model or a null field the text is set to null, which empties the view.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelNameModelGet);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, modelDescModelGet);
    }
  }
}
