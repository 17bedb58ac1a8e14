/*
 * Declares the typed binding for the splash_health_layout layout. It exposes the ad container view
 * as a field and holds a bindable view-model reference. Every static bind and inflate overload
 * ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with that layout, and uses
 * DataBindingUtil's default component when the caller gives none. Those library calls build the
 * concrete subclass, which decides what assigning the view model does.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvitix.health.R;
import com.velvitix.health.health_ui.activity.SplashHealthViewModel;

public abstract class SplashHealthBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout adLayout;
    @Bindable
    public SplashHealthViewModel viewModel;

    /**
     * The subclass pulls the container out of its mapped view array and passes it in here. n goes
     * straight to ViewDataBinding as the number of observed local fields.
     */
    public SplashHealthBinding(Object object, View view, int n, RelativeLayout relativeLayout) {
        super(object, view, n);
        this.adLayout = relativeLayout;
    }

    public static SplashHealthBinding bind(@NonNull View view) {
        return SplashHealthBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SplashHealthBinding bind(@NonNull View view, @Nullable Object object) {
        // ViewDataBinding.bind wraps a view that is already inflated, without inflating again, so
        // the view must come from splash_health_layout for the cast to hold.
        return (SplashHealthBinding)ViewDataBinding.bind(object, view, R.layout.splash_health_layout);
    }

    @NonNull
    public static SplashHealthBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Supplies the default component so callers never deal with DataBindingComponent.
        return SplashHealthBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SplashHealthBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl) {
        return SplashHealthBinding.inflate(layoutInflater, viewGroup, bl, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SplashHealthBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl, @Nullable Object object) {
        // viewGroup supplies layout params for the root, and bl decides whether the root is also
        // added to it.
        return (SplashHealthBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.splash_health_layout, viewGroup, bl, object);
    }

    @Deprecated
    @NonNull
    public static SplashHealthBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object object) {
        // With a null parent and false, the inflated root is attached nowhere, so the caller must
        // add getRoot() to a hierarchy itself.
        return (SplashHealthBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.splash_health_layout, null, false, object);
    }

    @Nullable
    public SplashHealthViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Left abstract so the generated subclass chooses whether a new view model marks bindings
     * dirty.
     */
    public abstract void setViewModel(@Nullable SplashHealthViewModel splashHealthViewModel);
}
