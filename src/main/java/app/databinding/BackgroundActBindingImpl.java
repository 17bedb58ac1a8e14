/*
 * Concrete binding for background_act_layout. The constructor maps the inflated tree into two
 * slots, with the root in slot 0 and relativeAdLayout in slot 1, passes slot 1 to the base as
 * rootLayout and then requests a first rebind. No view reads from the view model, so setViewModel
 * only stores the reference and executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvitix.health.R;

public class BackgroundActBindingImpl extends BackgroundActBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Gives relativeAdLayout slot 1, so mapBindings finds it by id and the base class receives
        // it as rootLayout.
        sViewsWithIds.put(R.id.relativeAdLayout, 1);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Starts with every bit set so the binding counts as pending, but the constructor narrows it
     * to 0x2 at once through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public BackgroundActBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BackgroundActBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that marked the root view for mapping, now that it has been captured in a
        // field.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier flags with the full-rebind bit and then schedules
                // executeBindings through the base class.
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
        // Only variable id 3 is routed to setViewModel. Any other id returns false, so the caller
        // can tell the variable was not applied.
        if (3 == variableId) {
            setViewModel((com.velvitix.health.health_ui.activity.BackgroundShowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velvitix.health.health_ui.activity.BackgroundShowViewModel ViewModel) {
        // Stores the reference without setting a dirty bit or notifying observers, so changing the
        // view model schedules no rebind here.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so this only resets the flags. Afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
