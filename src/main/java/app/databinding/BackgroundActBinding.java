/*
 * Defines the typed binding for background_act_layout. It exposes the root RelativeLayout child as
 * rootLayout and holds a bindable BackgroundShowViewModel. Its static factories either inflate
 * that layout or wrap a view that was already inflated from it. Every factory ends in a
 * ViewDataBinding call keyed by the layout id, and the result is cast to this type, so the object
 * returned for that layout must be a subclass of this class.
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
import com.velvitix.health.health_ui.activity.BackgroundShowViewModel;

public abstract class BackgroundActBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @Bindable
  public BackgroundShowViewModel viewModel;

  /**
   * A subclass passes in the view it mapped for rootLayout. The local field count goes unchanged
   * to the base class.
   */
  public BackgroundActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  /**
   * Left abstract so the concrete class decides whether setting the view model also marks the
   * binding dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable BackgroundShowViewModel viewModel);

  @Nullable
  public BackgroundShowViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static BackgroundActBinding inflate(@NonNull LayoutInflater inflater) {
    // The short overloads supply the default binding component and then delegate to the
    // component-taking overloads, which do the work.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BackgroundActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BackgroundActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (BackgroundActBinding) ViewDataBinding.inflateInternal(inflater, R.layout.background_act_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BackgroundActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root is not added to any view
    // group.
    return (BackgroundActBinding) ViewDataBinding.inflateInternal(inflater, R.layout.background_act_layout, null, false, component);
  }

  public static BackgroundActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BackgroundActBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view rather than inflating a new one; the view is expected to come from
    // background_act_layout.
    return (BackgroundActBinding) ViewDataBinding.bind(component, view, R.layout.background_act_layout);
  }
}
