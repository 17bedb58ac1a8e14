/*
 * Keeps the sleep screen's single click binding in step with its view model. setViewModel, or
 * setVariable with id 9, stores the view model, sets bit 1 and asks for a rebind. executeBindings
 * then snapshots and clears the bits and attaches the view model's command to the text view. The
 * constructor ends with invalidateAll, so the first pass binds even before a view model is set.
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

import com.velvitix.health.health_ui.fragment.SleepViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * Binds the sleep layout. Its one expression attaches the view model's update-sleep-date command
 * to the text view.
 */
public class SleepingTimeFragmentBindingImpl extends SleepingTimeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Null means no view here is located by id alone, so mapBindings fills only tagged slots.
     */
    @Nullable
    private static final SparseIntArray sparseIntArray;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView sleepTextView;
    /**
     * Bit 0 (value 1) marks a new view model and bit 1 (value 2) a full rebind from invalidateAll.
     * executeBindings tests both with mask 3.
     */
    private long mDirtyFlags;

    @Override
    public void setViewModel(@Nullable SleepViewModel sleepViewModel) {
        viewModel = sleepViewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Uses the same variable id 9 that setVariable accepts, so listeners on the binding hear
        // of the change.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        long l;
        // Any set bit means a pass is still pending.
        boolean bl = false;
        synchronized (this) {
            l = mDirtyFlags;
            if (l != 0L) {
                bl = true;
            }
            return bl;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 2 alone, dropping a pending bit 1. Mask 3 in executeBindings covers
            // both, so the next pass still binds the command.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int n, Object object, int n2) {
        // The constructor registers no observable fields (count 0), so no field change can mark
        // anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long l;
        BindingCommand bindingCommand;
        synchronized (this) {
            l = mDirtyFlags;
            // Clearing under the lock lets a setViewModel that arrives during the pass schedule a
            // new one.
            mDirtyFlags = 0L;
        }
        SleepViewModel sleepViewModel = viewModel;
        long l2 = 3 & l;
        bindingCommand = null;
        // With neither bit set, for example l = 0, the click binding keeps its current command.
        if (l2 == 0L) return;
        // A null view model binds a null command instead of skipping the view.
        if (sleepViewModel != null) {
            bindingCommand = sleepViewModel.updateSleepDateCommand;
        }
        ViewAdapter.onClickCommand(sleepTextView, bindingCommand, false);
    }

    @Override
    public boolean setVariable(int n, @Nullable Object object) {
        boolean bl = true;
        // Other ids return false and change nothing. A non-SleepViewModel under id 9 throws
        // ClassCastException at the cast.
        if (9 == n) {
            this.setViewModel((SleepViewModel)object);
        } else {
            bl = false;
        }
        return bl;
    }

    static {
        includedLayouts = null;
        sparseIntArray = null;
    }

    private SleepingTimeFragmentBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        // 0 observable fields, matching the empty onFieldChange.
        super(dataBindingComponent, view, 0);
        // invalidateAll below replaces this with the single full-rebind bit.
        mDirtyFlags = -1L;
        rootLayout = (RelativeLayout)objectArray[0];
        this.rootLayout.setTag(null);
        sleepTextView = (TextView)objectArray[1];
        this.sleepTextView.setTag(null);
        // Tags the root view with this binding.
        setRootTag(view);
        this.invalidateAll();
    }

    public SleepingTimeFragmentBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Slot count 2 yields array slots 0 (root) and 1 (text view), which the private
        // constructor reads.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, includedLayouts, sparseIntArray));
    }
}
