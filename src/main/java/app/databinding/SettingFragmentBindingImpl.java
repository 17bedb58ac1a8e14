/*
 * Concrete binding for setting_fragment that attaches one click command from SettingViewModel to
 * each of five TextViews. mapBindings fills six slots, with the root RelativeLayout at 0 and the
 * TextViews at 1 to 5. setViewModel sets dirty bit 0x1, notifies observers and requests a rebind,
 * and invalidateAll sets 0x2. executeBindings clears the flags under the lock, reads all five
 * commands from one view-model reference when either bit is set, and attaches each command to its
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvitix.health.health_ui.fragment.SettingViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class SettingFragmentBindingImpl extends SettingFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every mapped view here is found through its binding tag rather than by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The five TextViews in slots 1 to 5 each receive exactly one command in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    // bit 0x1: view model changed, bit 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public SettingFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 holds the root and indexes 1 to 5 hold the clickable TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SettingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes no views because the base class has no view fields to fill.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each captured view has its mapping tag cleared, in the same order as its slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, which the 0x3 mask in executeBindings treats the
                // same as a view-model change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 routes to setViewModel and matches the id that setViewModel notifies. Any other id
        // returns false.
        if (8 == variableId) {
            setViewModel((com.velvitix.health.health_ui.fragment.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velvitix.health.health_ui.fragment.SettingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Marks the view-model bit under the lock that executeBindings uses to take the flags.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers before scheduling the rebind, so listeners see the new value
        // first.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // All five commands start as null and stay null when no view model is set, so every view
        // is bound with null in that case.
        BindingCommand viewModelSleepDateCommand = null;
        BindingCommand viewModelUserInfoCommand = null;
        BindingCommand viewModelAboutUsCommand = null;
        BindingCommand viewModelUserAgreementCommand = null;
        BindingCommand viewModelPrivacyPolicyCommand = null;

        synchronized(this) {
            // Taking and clearing the flags together means a change made during the rest of this
            // pass sets new bits and causes another run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingViewModel viewModel = this.viewModel;
        // Mask 0x3 accepts either bit. For example, flags 0x2 after invalidateAll give 0x2 & 0x3 =
        // 2, which is nonzero, so the commands are read; flags 0 skip both blocks.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // All five commands are read from the same local view-model reference, so one
                    // pass never mixes commands from two different view models.
                    viewModelSleepDateCommand = viewModel.sleepDateCommand;
                    viewModelUserInfoCommand = viewModel.userInfoCommand;
                    viewModelAboutUsCommand = viewModel.aboutUsCommand;
                    viewModelUserAgreementCommand = viewModel.userAgreementCommand;
                    viewModelPrivacyPolicyCommand = viewModel.privacyPolicyCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Slot-to-command pairs: 1 user info, 2 sleep date, 3 user agreement, 4 privacy
            // policy, 5 about us. These pairs must match the slots assigned in the constructor.
            ViewAdapter.onClickCommand(this.mboundView1, viewModelUserInfoCommand, false);
            ViewAdapter.onClickCommand(this.mboundView2, viewModelSleepDateCommand, false);
            ViewAdapter.onClickCommand(this.mboundView3, viewModelUserAgreementCommand, false);
            ViewAdapter.onClickCommand(this.mboundView4, viewModelPrivacyPolicyCommand, false);
            ViewAdapter.onClickCommand(this.mboundView5, viewModelAboutUsCommand, false);
        }
    }
}
