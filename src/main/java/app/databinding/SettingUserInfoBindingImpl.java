/*
 * Keeps the user-info settings screen in step with its view model. setViewModel, setVariable or a
 * change to the age or weight field sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits and rewrites only the views whose inputs
 * changed. The constructor sorts the views found by mapBindings into the superclass and private
 * fields, then ends with invalidateAll, so the first pass writes every view even before a view
 * model is set. Every method shown reads or writes mDirtyFlags inside synchronized(this). Field
 * listeners are attached and dropped by updateRegistration inside executeBindings, so
 * onFieldChange hears only from fields read by an earlier pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.velvitix.health.R;
import com.velvitix.health.health_ui.activity.SettingUserInfoViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Connects the user-info settings layout to a SettingUserInfoViewModel. It uses one dirty bit per
 * observed field, one for the view model and one for invalidateAll, as listed in the flag mapping
 * at the end.
 */
public class SettingUserInfoBindingImpl extends SettingUserInfoBinding  {

    /**
     * Null tells mapBindings there are no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS =
        null;
    /**
     * Lets mapBindings place views it finds by id rather than by binding tag. Each slot number
     * must match the index the constructor reads.
     */
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP =
        new SparseIntArray();
    static {
        // Views that have an id but no expression get slots 7 to 16 of the bindings array. Slots 0
        // to 6 hold the views the constructor reads directly.
        VIEW_ID_MAP.put(R.id.tvTitle, 7);
        VIEW_ID_MAP.put(R.id.tvHint, 8);
        VIEW_ID_MAP.put(R.id.ageTitle, 9);
        // rgSex and its two buttons (slots 10 to 12) go only to the superclass. No expression here
        // reads or writes them.
        VIEW_ID_MAP.put(R.id.rgSex, 10);
        VIEW_ID_MAP.put(R.id.rBtnMan, 11);
        VIEW_ID_MAP.put(R.id.rBtnWoMan, 12);
        VIEW_ID_MAP.put(R.id.sleepTitle, 13);
        VIEW_ID_MAP.put(R.id.imgOpen, 14);
        VIEW_ID_MAP.put(R.id.tvHWTItle, 15);
        VIEW_ID_MAP.put(R.id.imgHWOpen, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout root;
        @NonNull
    private final android.widget.ImageView imageView2;
    @NonNull
    private final android.widget.TextView textFirst;
    @NonNull
    private final android.widget.TextView textSecond;
    @NonNull
    private final android.widget.Button buttonSave;
    // End views

    public SettingUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 17 is the length of the bindings array, so the highest usable slot is 16.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    /**
     * The array comes from mapBindings. Each cast must match the view type in the layout, or
     * construction fails with ClassCastException.
     */
    private SettingUserInfoBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 2 is the number of observable fields this binding can register: weight in slot 0 and
        // age in slot 1, as handled in onFieldChange.
        super(bindingComponent, view, 2, (TextView) bindings[9], (ImageView) bindings[16], (ImageView) bindings[14],
                (LinearLayout) bindings[2], (LinearLayout) bindings[4], (RadioButton) bindings[11],
                (RadioButton) bindings[12], (RadioGroup) bindings[10], (TextView) bindings[13],
                (TextView) bindings[15], (TextView) bindings[8], (TextView) bindings[7]);
        // Clearing the tag removes the marker mapBindings used to find the view, which leaves the
        // tag free for other code.
        this.linearLayout0.setTag(null);
        this.linearLayout1.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        // Slots 1, 3, 5 and 6 are the views executeBindings writes besides the two rows, so this
        // class keeps them in its own fields.
        this.imageView2 = (ImageView) bindings[1];
        this.imageView2.setTag(null);
        this.textFirst = (TextView) bindings[3];
        this.textFirst.setTag(null);
        this.textSecond = (TextView) bindings[5];
        this.textSecond.setTag(null);
        this.buttonSave = (Button) bindings[6];
        this.buttonSave.setTag(null);
        // Tags the root view with this binding so the binding can be found again from the view.
        setRootTag(view);
        // This replaces the all-ones start value with the invalidateAll bit alone. The first
        // executeBindings pass then writes every view.
        invalidateAll();
    }

    /**
     * fieldId 0 means the whole field changed. Any other property id is reported as not handled
     * and marks nothing dirty.
     */
    private boolean onChangeViewModelAge(ObservableField<String> viewModelAge, int fieldId) {
        // Example: age.set("30") notifies with fieldId 0 and sets 0x2. Since 0x2 & 0xc and 0x2 &
        // 0xd are both 0, the next pass rewrites textFirst alone.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            // Returning true makes the base class request a rebind for the bit just set.
            return true;
        }
        return false;
    }

    /**
     * Follows the same rule as the age handler but sets 0x1, which only masks 0xd and 0xf contain,
     * so a weight change rewrites textSecond alone.
     */
    private boolean onChangeViewModelWeight(ObservableField<String> viewModelWeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers must match the updateRegistration calls in executeBindings: 0 is
        // weight and 1 is age. If they differed, a change would set the wrong dirty bit.
        switch (localFieldId) {
            case 0:
                // The cast holds because slot 0 is only ever registered with
                // viewModel.heightWeightField and slot 1 with viewModel.ageField.
                return onChangeViewModelWeight((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelAge((ObservableField<String>) object, fieldId);
        }
        // An unknown slot id changes nothing.
        return false;
    }

    @Override
    public void setViewModel(@Nullable SettingUserInfoViewModel viewModel) {
        // 0x4 is in every mask executeBindings tests (0xc, 0xd, 0xe). A new view model therefore
        // re-reads both fields, re-registers them and rebinds all four click commands.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // 2 is the binding id of viewModel, the same id setVariable accepts.
        notifyPropertyChanged(2);
        // requestRebind asks for a later executeBindings pass rather than running the bindings
        // here.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so a pending field change alone keeps this true even with a null
            // view model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. 0x8 is in every mask, so it alone forces a full pass,
            // and bits already pending add nothing.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only variable id 2 is known here. Any other id leaves the binding unchanged and returns
        // false.
        if (2 == variableId) {
            // A null variable is accepted and clears the view model. An object of another type
            // throws ClassCastException at the cast.
            setViewModel((SettingUserInfoViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock. Changes that arrive during this
        // pass set fresh bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // With the bits cleared, hasPendingBindings reports false until the next change
            // arrives.
            mDirtyFlags = 0;
        }
        // These locals stay null unless their read branch runs. The writes below test the same
        // masks as the reads, so a null is only written when its branch ran with a null view model
        // or field.
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelWeight = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelWeight = null;
        BindingCommand viewModelOnClickCommandHeight = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAge = null;
        BindingCommand viewModelOnClickCommandSave = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelAge = null;
        BindingCommand viewModelOnClickCommandSecondRow = null;
        // One read of the field serves the whole pass, even if setViewModel runs meanwhile.
        com.velvitix.health.health_ui.activity.SettingUserInfoViewModel viewModel = this.viewModel;
        BindingCommand viewModelOnClickCommandAge = null;

        // 0xf covers flags 0 to 3, meaning any pending work at all.
        if ((dirtyFlags & 0xfL) != 0) {
                // 0xc is viewModel (0x4) plus invalidateAll (0x8). The click commands depend on
                // nothing else.
                if ((dirtyFlags & 0xcL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.heightWeightCommand
                            viewModelOnClickCommandSecondRow = viewModel.heightWeightCommand;
                            // read viewModel.backOnClick
                            viewModelOnClickCommandAge = viewModel.backOnClick;
                            // read viewModel.saveCommand
                            viewModelOnClickCommandSave = viewModel.saveCommand;
                            // read viewModel.ageCommand
                            viewModelOnClickCommandHeight = viewModel.ageCommand;
                        }
                }


                // 0xd is weight (0x1), viewModel (0x4) and invalidateAll (0x8).
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.heightWeightField
                            viewModelWeight = viewModel.heightWeightField;
                        }
                        // This runs even when the field is null, so a listener on a previous view
                        // model's weight field is dropped instead of left attached.
                        updateRegistration(0, viewModelWeight);


                        if (viewModelWeight != null) {
                            // read viewModel.heightWeightField.get()
                            androidxDatabindingViewDataBindingSafeUnboxModelWeight = viewModelWeight.get();
                        }
                }
                // 0xe is age (0x2), viewModel (0x4) and invalidateAll (0x8).
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.ageField
                            viewModelAge = viewModel.ageField;
                        }
                        updateRegistration(1, viewModelAge);


                        if (viewModelAge != null) {
                            // read viewModel.ageField.get()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelAge = viewModelAge.get();
                        }
                }
        }
        // With a null view model, all four views are given null commands.
        if ((dirtyFlags & 0xcL) != 0) {

            // linearLayout0 gets viewModel.ageCommand, linearLayout1 heightWeightCommand,
            // imageView2 backOnClick and buttonSave saveCommand, whatever the local names suggest.
            ViewAdapter.onClickCommand(this.linearLayout0, viewModelOnClickCommandHeight, false);
            ViewAdapter.onClickCommand(this.linearLayout1, viewModelOnClickCommandSecondRow, false);
            ViewAdapter.onClickCommand(this.imageView2, viewModelOnClickCommandAge, false);
            ViewAdapter.onClickCommand(this.buttonSave, viewModelOnClickCommandSave, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Age is shown in textFirst and weight in textSecond. A null view model or null field
            // writes null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFirst, androidxDatabindingViewDataBindingSafeUnboxViewModelAge);
        }
        // Weight and age use separate masks, so a change to one never rewrites the other's text.
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: a weight change alone gives dirtyFlags 0x1. Because 0x1 & 0xe is 0,
            // textFirst is skipped, and because 0x1 & 0xd is 0x1, only this write runs.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSecond, androidxDatabindingViewDataBindingSafeUnboxModelWeight);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.heightWeightField
        flag 1 (0x2L): viewModel.ageField
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
