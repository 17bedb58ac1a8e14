/*
 * Concrete splash binding in which the view model is stored but no view expression reads it. The
 * dirty flags therefore only record whether a binding pass is still owed. The constructor maps the
 * layout's two views and hands the ad container to the base class. It then invalidates everything,
 * so the first executeBindings call simply clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvitix.health.R;
import com.velvitix.health.health_ui.activity.SplashHealthViewModel;

public class SplashHealthBindingImpl
extends SplashHealthBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIntArray;
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags;

    @Override
    public void setViewModel(@Nullable SplashHealthViewModel splashHealthViewModel) {
        // No dirty bit is set and no rebind is requested, because executeBindings never reads the
        // view model.
        this.viewModel = splashHealthViewModel;
    }

    @Override
    public boolean hasPendingBindings() {
        long l;
        boolean bl = false;
        synchronized (this) {
            l = this.mDirtyFlags;
            if (l != 0L) {
                bl = true;
            }
            return bl;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the only bit this class uses. Any nonzero value makes hasPendingBindings return
            // true until executeBindings runs.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int n, Object object, int n2) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no views to update, so resetting the flags is the entire binding pass.
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean setVariable(int n, @Nullable Object object) {
        // 11 is the variable id this binding accepts for its view model. Any other id returns
        // false, so the caller learns the variable does not belong to this layout.
        if (11 == n) {
            this.setViewModel((SplashHealthViewModel)object);
            return true;
        }
        return false;
    }

    static {
        includedLayouts = null;
        sparseIntArray = new SparseIntArray();
        // Puts the ad container's id into slot 1 of the array that mapBindings fills. Slot 0 is
        // the root.
        sparseIntArray.put(R.id.rlAdLayout, 1);
    }

    private SplashHealthBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        super(dataBindingComponent, view, 0, (RelativeLayout)objectArray[1]);
        // -1 has every bit set, so hasPendingBindings stays true while the object is being built.
        // invalidateAll then narrows the flags to 2.
        this.mDirtyFlags = -1L;
        this.rootLayout = (RelativeLayout)objectArray[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    public SplashHealthBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 2 is the size of the mapped array: the root at index 0 and the ad container at index 1.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, includedLayouts, sparseIntArray));
    }
}
