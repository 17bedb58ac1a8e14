/*
 * Concrete binding for comm_web_layout that connects the image view's click to the view model's
 * backOnClick command. mapBindings fills three slots: the root RelativeLayout in 0, the ImageView
 * in 1 and the WebView in 2. setViewModel sets dirty bit 0x1, notifies observers and requests a
 * rebind. executeBindings then takes and clears the flags under the lock and, when either bit is
 * set, attaches the command to the image view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvitix.health.R;

import me.goldze.mvvmhabit.base.BaseViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class CommWebBindingImpl extends CommWebBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The WebView has no bound expression, so mapBindings locates it by id into slot 2. The
        // ImageView in slot 1 is found through its tag instead.
        sViewsWithIds.put(R.id.webView, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    // bit 0x1: view model changed, bit 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public CommWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CommWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        // Clears the image view's mapping tag once the base class holds the view.
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the full-rebind bit only. That bit is enough for
                // executeBindings to reattach the click command.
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
        // Id 4 routes to setViewModel. It is the same id that setViewModel reports through
        // notifyPropertyChanged.
        if (4 == variableId) {
            setViewModel((com.velvitix.health.health_ui.activity.CommWebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velvitix.health.health_ui.activity.CommWebViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Sets only the view-model bit, under the same lock that executeBindings uses to read
            // and reset the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // Schedules executeBindings for later rather than running it inside this call.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing the flags under one lock means a change that arrives while
            // this method runs sets fresh bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand viewModelBackOnClick = null;
        BaseViewModel viewModel = this.viewModel;

        // Mask 0x3 covers both bits, so either setViewModel (0x1) or invalidateAll (0x2) leads
        // here. For example, after setViewModel the flags are 0x1, 0x1 & 0x3 is 1 and the command
        // is rebound; with flags 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // With a null view model, viewModelBackOnClick stays null, and that null is
                    // what gets passed to the image view.
                    viewModelBackOnClick = viewModel.backOnClick;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdapter.onClickCommand(this.imageView, viewModelBackOnClick, false);
        }
    }
}
