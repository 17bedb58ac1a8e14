/*
 * Applies a MainViewModel to the main screen's tab bar using a bit set of dirty flags. Five
 * observed fields own bits 0x1 to 0x10: settingIcon, tabSelected, lookIcon, sleepIcon and
 * walkIcon. A new view model sets 0x20 and invalidateAll sets 0x40. onFieldChange and setViewModel
 * set bits and request a rebind; executeBindings takes and clears them under the lock. It then
 * reads only the fields whose masks match and pushes icons into the four image views,
 * tabSelected-dependent colors into llTab1 and three labels, and tab commands onto llTab2 to
 * llTab5.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.velvitix.health.R;
import com.velvitix.health.health_ui.activity.MainViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class MainBindingImpl extends MainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.frameLayout, 13);
    sViewsWithIds.put(R.id.rlAdLayout, 14);
    sViewsWithIds.put(R.id.viewBottom, 15);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView12;

  @NonNull
  private final android.widget.TextView mboundView4;

  @NonNull
  private final android.widget.TextView mboundView9;

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x40, which every
   * mask in executeBindings includes, so the first pass binds every view.
   */
  private long mDirtyFlags = -1L;

  public MainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Sixteen slots: 0 is the root, 1 to 12 are the tagged tab views and labels, and 13 to 15 are
    // the views from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private MainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 5 gives observer slots 0 to 4 used by updateRegistration below. The slot
    // order here decides which view each public field gets; for example, ivIcon1 is slot 8 and
    // llTab5 is slot 2.
    super(bindingComponent, root, 5
        , (android.widget.FrameLayout) bindings[13]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[14]
        , (android.view.View) bindings[15]
        );
    this.ivIcon1.setTag(null);
    this.ivIcon2.setTag(null);
    this.ivIcon3.setTag(null);
    this.ivIcon4.setTag(null);
    this.llTab1.setTag(null);
    this.llTab2.setTag(null);
    this.llTab3.setTag(null);
    this.llTab4.setTag(null);
    this.llTab5.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView12 = (android.widget.TextView) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView9 = (android.widget.TextView) bindings[9];
    this.mboundView9.setTag(null);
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
      mDirtyFlags = 64L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration: 0 settingIcon, 1 tabSelected, 2
    // lookIcon, 3 sleepIcon, 4 walkIcon. Each handler marks its own bit and returns true to
    // trigger a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIcon2Field((ObservableField<Drawable>) object, fieldId);
      case 1 :
        return onChangeViewModelLoginField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelIcon1Field((ObservableField<Drawable>) object, fieldId);
      case 3 :
        return onChangeViewModelIcon3Field((ObservableField<Drawable>) object, fieldId);
      case 4 :
        return onChangeViewModelIcon4Field((ObservableField<Drawable>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIcon2Field(ObservableField<Drawable> ViewModelIcon2, int fieldId) {
    // Only field id 0, the whole-value change that ObservableField.set reports, marks the field
    // dirty; the other handlers follow the same rule.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLoginField(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLogin, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIcon1Field(ObservableField<Drawable> ViewModelIcon1, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIcon3Field(ObservableField<Drawable> ViewModelIcon3, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIcon4Field(ObservableField<Drawable> ViewModelIcon4, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 6 is the view model; other ids return false so the caller can tell the variable
    // isn't part of this layout.
    if (6 == variableId) {
      setViewModel((MainViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MainViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    // Listeners on this binding hear of the new model before the rebind is scheduled; the views
    // change only when executeBindings runs.
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock so field changes arriving during this pass set bits for
      // the next one instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MainViewModel viewModel = this.viewModel;
    BindingCommand viewModelTab5Command = null;
    BindingCommand viewModelTab4Command = null;
    BindingCommand viewModelTab2Command = null;
    BindingCommand viewModelTab3Command = null;
    ObservableField<Drawable> viewModelIcon1 = null;
    ObservableField<Drawable> viewModelIcon2 = null;
    ObservableField<Drawable> viewModelIcon3 = null;
    ObservableField<Drawable> viewModelIcon4 = null;
    ObservableField<Boolean> viewModelLogin = null;
    Drawable viewModelIcon1Get = null;
    Drawable viewModelIcon2Get = null;
    Drawable viewModelIcon3Get = null;
    Drawable viewModelIcon4Get = null;
    int mboundView9TextColor = 0;
    int mboundView4TextColor = 0;
    int mboundView12TextColor = 0;
    int llTab1BackgroundColor = 0;

    if ((dirtyFlags & 0x7fL) != 0) {


      // The four tab commands are plain fields, so only a new model (0x20) or full invalidation
      // (0x40) re-reads them; icon or selection changes leave the click handlers as they are.
      if ((dirtyFlags & 0x60L) != 0) {

        if (viewModel != null) {
          // read viewModel.walkTabCommand
          viewModelTab5Command = viewModel.walkTabCommand;
          // read viewModel.sleepTabCommand
          viewModelTab4Command = viewModel.sleepTabCommand;
          // read viewModel.lookTabCommand
          viewModelTab2Command = viewModel.lookTabCommand;
          // read viewModel.settingTabCommand
          viewModelTab3Command = viewModel.settingTabCommand;
        }
      }
      // Mask 0x61 is settingIcon's bit plus the model and invalidation bits. Example: settingIcon
      // set, flags 0x1; 0x1 & 0x61 is non-zero so ivIcon2 is redrawn, while 0x1 & 0x64, 0x68 and
      // 0x70 are zero so the other icons are untouched.
      if ((dirtyFlags & 0x61L) != 0) {

        if (viewModel != null) {
          // read viewModel.settingIcon
          viewModelIcon2 = viewModel.settingIcon;
        }
        // Registering a null field, when there is no model, drops the observer from the previous
        // model's field so it stops causing rebinds.
        updateRegistration(0, viewModelIcon2);


        if (viewModelIcon2 != null) {
          // read viewModel.icon2.get()
          viewModelIcon2Get = viewModelIcon2.get();
        }
      }
      if ((dirtyFlags & 0x62L) != 0) {

        if (viewModel != null) {
          // read viewModel.tabSelected
          viewModelLogin = viewModel.tabSelected;
        }
        // tabSelected sits in slot 1, so selection changes set bit 0x2 and recompute llTab1's
        // background and the three label colors together.
        updateRegistration(1, viewModelLogin);

        // read viewModel.tabSelected.get()
        boolean viewModelLoginGet = ViewDataBinding.safeUnbox(viewModelLogin != null ? viewModelLogin.get() : null);
        if ((dirtyFlags & 0x62L) != 0) {
          if(viewModelLoginGet) {
                  dirtyFlags |= 0x100L | 0x400L | 0x1000L;
                  dirtyFlags |= 0x4000L;
          }
          else {
                  dirtyFlags |= 0x80L | 0x200L | 0x800L;
                  dirtyFlags |= 0x2000L;
          }
        }

        // tab texts are light while the sleep tab is selected, dark otherwise
        mboundView9TextColor = viewModelLoginGet ? ViewDataBinding.getColorFromResource(mboundView9, R.color.color_70_fff)
            : ViewDataBinding.getColorFromResource(mboundView9, R.color.color_333);
        mboundView4TextColor = viewModelLoginGet ? ViewDataBinding.getColorFromResource(mboundView4, R.color.color_70_fff)
            : ViewDataBinding.getColorFromResource(mboundView4, R.color.color_333);
        mboundView12TextColor = viewModelLoginGet ? ViewDataBinding.getColorFromResource(mboundView12, R.color.color_70_fff)
            : ViewDataBinding.getColorFromResource(mboundView12, R.color.color_333);
        // Example: tabSelected true gives a color_141414 background; false, null or no view model gives
        // white from com.just.agentweb's resources, because safeUnbox turns a null Boolean into
        // false.
        llTab1BackgroundColor = ViewDataBinding.getColorFromResource(llTab1,
            viewModelLoginGet ? R.color.color_141414 : com.just.agentweb.R.color.white);
      }
      // lookIcon drives ivIcon1 through bit 0x4, sleepIcon ivIcon3 through 0x8 and walkIcon
      // ivIcon4 through 0x10, each read the same way as settingIcon.
      if ((dirtyFlags & 0x64L) != 0) {

        if (viewModel != null) {
          // read viewModel.lookIcon
          viewModelIcon1 = viewModel.lookIcon;
        }
        updateRegistration(2, viewModelIcon1);


        if (viewModelIcon1 != null) {
          // read viewModel.icon1.get()
          viewModelIcon1Get = viewModelIcon1.get();
        }
      }
      if ((dirtyFlags & 0x68L) != 0) {

        if (viewModel != null) {
          // read viewModel.sleepIcon
          viewModelIcon3 = viewModel.sleepIcon;
        }
        updateRegistration(3, viewModelIcon3);


        if (viewModelIcon3 != null) {
          // read viewModel.icon3.get()
          viewModelIcon3Get = viewModelIcon3.get();
        }
      }
      if ((dirtyFlags & 0x70L) != 0) {

        if (viewModel != null) {
          // read viewModel.walkIcon
          viewModelIcon4 = viewModel.walkIcon;
        }
        updateRegistration(4, viewModelIcon4);


        if (viewModelIcon4 != null) {
          // read viewModel.icon4.get()
          viewModelIcon4Get = viewModelIcon4.get();
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x64L) != 0) {

      // A null Drawable, from a missing model or an empty field, clears the image.
      ImageViewBindingAdapter.setImageDrawable(this.ivIcon1, viewModelIcon1Get);
    }
    if ((dirtyFlags & 0x61L) != 0) {

      ImageViewBindingAdapter.setImageDrawable(this.ivIcon2, viewModelIcon2Get);
    }
    if ((dirtyFlags & 0x68L) != 0) {

      ImageViewBindingAdapter.setImageDrawable(this.ivIcon3, viewModelIcon3Get);
    }
    if ((dirtyFlags & 0x70L) != 0) {

      ImageViewBindingAdapter.setImageDrawable(this.ivIcon4, viewModelIcon4Get);
    }
    if ((dirtyFlags & 0x62L) != 0) {

      // The color int becomes a ColorDrawable for the background; the three label colors are
      // applied in the same pass since they share the tabSelected bit.
      ViewBindingAdapter.setBackground(this.llTab1, Converters.convertColorToDrawable(llTab1BackgroundColor));
      this.mboundView12.setTextColor(mboundView12TextColor);
      this.mboundView4.setTextColor(mboundView4TextColor);
      this.mboundView9.setTextColor(mboundView9TextColor);
    }
    if ((dirtyFlags & 0x60L) != 0) {

      // Tabs map to commands in order: llTab2 lookTabCommand, llTab3 settingTabCommand, llTab4
      // sleepTabCommand, llTab5 walkTabCommand.
      ViewAdapter.onClickCommand(this.llTab2, viewModelTab2Command, false);
      ViewAdapter.onClickCommand(this.llTab3, viewModelTab3Command, false);
      ViewAdapter.onClickCommand(this.llTab4, viewModelTab4Command, false);
      ViewAdapter.onClickCommand(this.llTab5, viewModelTab5Command, false);
    }
  }
}
