/*
 * Defines the typed binding for look_fragment. It exposes the FrameLayout child as rootLayout and
 * holds a bindable LookViewModel. Its static factories inflate that layout or wrap a view already
 * inflated from it. Each factory ends in a ViewDataBinding call keyed by the layout id, and the
 * result is cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvitix.health.R;
import com.velvitix.health.health_ui.fragment.LookViewModel;

public abstract class LookFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @Bindable
  public LookViewModel viewModel;

  /**
   * A subclass passes the FrameLayout it mapped for rootLayout. The local field count is handed
   * straight to ViewDataBinding.
   */
  public LookFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  /**
   * Abstract so the concrete class decides whether a new view model marks the binding dirty.
   */
  public abstract void setViewModel(@Nullable LookViewModel viewModel);

  @Nullable
  public LookViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static LookFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default binding component and then delegates to the component-taking overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LookFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LookFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LookFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.look_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LookFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the returned root
    // itself.
    return (LookFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.look_fragment, null, false, component);
  }

  public static LookFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LookFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view expected to come from look_fragment instead of inflating a new one.
    return (LookFragmentBinding) ViewDataBinding.bind(component, view, R.layout.look_fragment);
  }
}
