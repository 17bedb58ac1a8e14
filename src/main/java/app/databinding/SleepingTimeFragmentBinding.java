/*
 * Declares the typed binding for the sleeping_time_fragment layout. It exposes no views, only a
 * SleepViewModel slot. Its static inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.sleeping_time_fragment, and its bind overloads reach the base bind with that id. The
 * default binding component is used unless a caller passes one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvitix.health.R;
import com.velvitix.health.health_ui.fragment.SleepViewModel;

public abstract class SleepingTimeFragmentBinding extends ViewDataBinding {
  /**
   * Read by getViewModel. It stays null until something assigns it.
   */
  @Bindable
  public SleepViewModel viewModel;

  /**
   * There are no view fields, so only the root view and the count of observable slots go to the
   * base class.
   */
  public SleepingTimeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Left to a subclass. getViewModel only reads the field, so it returns null until viewModel is
   * assigned.
   */
  public abstract void setViewModel(@Nullable SleepViewModel viewModel);

  @Nullable
  public SleepViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static SleepingTimeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SleepingTimeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. With a null root, attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SleepingTimeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.sleeping_time_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SleepingTimeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is not attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.sleeping_time_fragment, null, false, component);
  }

  public static SleepingTimeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SleepingTimeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from sleeping_time_fragment.
    return (SleepingTimeFragmentBinding)bind(component, view, R.layout.sleeping_time_fragment);
  }
}
