/*
 * Keeps the permission popup's click handlers in step with its view model, using a dirty-flag bit
 * set locked on this object. setViewModel raises bit 1, invalidateAll sets bit 2, and
 * executeBindings takes a snapshot of the flags, clears them and acts when either bit is set. No
 * observable fields are registered, so onFieldChange never has anything to track. Construction
 * maps five views, clears the tags on the bound ones and schedules a full first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kwad.sdk.R;
import com.velvitix.health.health_ui.activity.UserPermissionViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * Attaches the view model's close and permission (agree) commands to the third and fourth text
 * views. The first and second text views carry no binding.
 */
public class UserPermissionBindingImpl
extends UserPermissionBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIntArray;
    /**
     * The root container, kept only so its tag can be cleared during construction.
     */
    @NonNull
    private final LinearLayout permissionCon;
    private long mDirtyFlags;

    @Override
    public void setViewModel(@Nullable UserPermissionViewModel userPermissionViewModel) {
        this.viewModel = userPermissionViewModel;
        synchronized (this) {
            // Bit 1 marks a model change. notifyPropertyChanged(7) uses the same id that
            // setVariable accepts.
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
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
            // 2 is the full-invalidation bit. Together with bit 1 it makes up mask 3 in
            // executeBindings.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int n, Object object, int n2) {
        return false;
    }

    @Override
    public void executeBindings() {
        long l;
        BindingCommand bindingCommand;
        BindingCommand bindingCommand2;
        // The flags are read and reset under the lock, so a setViewModel call made during the pass
        // raises bits for a later rebind.
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        UserPermissionViewModel userPermissionViewModel = this.viewModel;
        BindingCommand thirdCommand = null;
        // Mask 3 matches a model change (1) or a full invalidation (2). With a null model, both
        // commands passed on are null.
        if ((l & 3) != 0L) {
            if (userPermissionViewModel != null) {
                thirdCommand = userPermissionViewModel.closeCommand;
                bindingCommand2 = userPermissionViewModel.permissionCommand;
            } else {
                bindingCommand2 = null;
            }
            ViewAdapter.onClickCommand(this.tvPermissionThird, thirdCommand, false);
            bindingCommand = bindingCommand2;
        } else {
            bindingCommand = null;
        }
        // Same mask as above, so the fourth view's command is set in exactly the passes that set
        // the third view's command.
        if ((l & 3) != 0L) {
            ViewAdapter.onClickCommand(this.tvPermissionFourth, bindingCommand, false);
        }
    }

    @Override
    public boolean setVariable(int n, @Nullable Object object) {
        // 7 matches the id notified in setViewModel. Any other id returns false.
        if (7 == n) {
            this.setViewModel((UserPermissionViewModel)object);
            return true;
        }
        return false;
    }

    static {
        includedLayouts = null;
        sparseIntArray = new SparseIntArray();
        // Two unbound ids take slots 3 and 4, which the constructor hands on as the second and
        // first text views. Slots 1 and 2 are the bound fourth and third views.
        sparseIntArray.put(R.id.title, 3);
        sparseIntArray.put(com.velvitix.health.R.id.permissionCon, 4);
    }

    private UserPermissionBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        // 0 observed fields. Slots 4, 3, 2 and 1 map in that order to the first through fourth
        // text views.
        super(dataBindingComponent, view, 0, (TextView)objectArray[4], (TextView)objectArray[3], (TextView)objectArray[2], (TextView)objectArray[1]);
        this.mDirtyFlags = -1L;
        this.permissionCon = (LinearLayout)objectArray[0];
        this.permissionCon.setTag(null);
        this.tvPermissionThird.setTag(null);
        this.tvPermissionFourth.setTag(null);
        this.setRootTag(view);
        // Sets bit 2, so the first pass attaches both commands even while the model is null.
        this.invalidateAll();
    }

    public UserPermissionBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 5 slots hold the root at index 0 and the four text views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, includedLayouts, sparseIntArray));
    }
}
