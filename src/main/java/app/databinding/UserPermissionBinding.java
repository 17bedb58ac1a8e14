/*
 * Typed binding for user_permission_pop. It exposes four text views and a bindable view-model
 * slot. Every static bind and inflate overload goes to ViewDataBinding.bind or inflateInternal for
 * that layout, and substitutes DataBindingUtil's default component when none is passed. The
 * generated subclass that those calls return implements setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvitix.health.R;
import com.velvitix.health.health_ui.activity.UserPermissionViewModel;

public abstract class UserPermissionBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvPermissionFirst;
    @NonNull
    public final TextView tvPermissionSecond;
    @NonNull
    public final TextView tvPermissionThird;
    @NonNull
    public final TextView tvPermissionFourth;
    @Bindable
    public UserPermissionViewModel viewModel;

    /**
     * The four parameters share one type, and fields are assigned in argument order. The subclass
     * passes array slots 4, 3, 2 and 1 in that order, so reordering them still compiles but swaps
     * views.
     */
    public UserPermissionBinding(Object object, View view, int n, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(object, view, n);
        this.tvPermissionFirst = textView;
        this.tvPermissionSecond = textView2;
        this.tvPermissionThird = textView3;
        this.tvPermissionFourth = textView4;
    }

    public static UserPermissionBinding bind(@NonNull View view) {
        // Delegates with the default component so callers never pass one.
        return UserPermissionBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserPermissionBinding bind(@NonNull View view, @Nullable Object object) {
        // Wraps an already inflated user_permission_pop view without inflating it again.
        return (UserPermissionBinding)ViewDataBinding.bind(object, view, R.layout.user_permission_pop);
    }

    @NonNull
    public static UserPermissionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return UserPermissionBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserPermissionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl) {
        // Supplies the default component, so the result is the same as calling the four-argument
        // overload with it.
        return UserPermissionBinding.inflate(layoutInflater, viewGroup, bl, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserPermissionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl, @Nullable Object object) {
        // viewGroup supplies layout params, and bl decides whether the root is also added to it.
        return (UserPermissionBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.user_permission_pop, viewGroup, bl, object);
    }

    @Deprecated
    @NonNull
    public static UserPermissionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object object) {
        // The root has no parent and is not attached, so the caller must place getRoot() itself.
        return (UserPermissionBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.user_permission_pop, null, false, object);
    }

    @Nullable
    public UserPermissionViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Implementations must record the change and request a rebind so the click commands follow the
     * new model.
     */
    public abstract void setViewModel(@Nullable UserPermissionViewModel userPermissionViewModel);
}
