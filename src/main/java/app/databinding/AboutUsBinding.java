/*
 * Binding base for the about-us screen. It holds the title and content text views and the bound
 * AboutUsViewModel. Its static inflate and bind overloads all end in ViewDataBinding with the
 * about_us_layout resource and cast the result to this type. AboutUsBindingImpl supplies
 * setViewModel and the actual view updates, so the views show model values only after a model is
 * set and a rebind runs.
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
import com.velvitix.health.health_ui.activity.AboutUsViewModel;

public abstract class AboutUsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  /**
   * Set by the subclass's setViewModel; getViewModel returns it unchanged, so it is null until a
   * model is bound.
   */
  @Bindable
  public AboutUsViewModel mViewModel;

  public AboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
  }

  public abstract void setViewModel(@Nullable AboutUsViewModel viewModel);

  @Nullable
  public AboutUsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and the caller must add it to a window or
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.about_us_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.about_us_layout, null, false, component);
  }

  public static AboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id, not the view, tells ViewDataBinding.bind which binding class to build, so the
    // view must be the root of an about_us_layout hierarchy for this cast to hold.
    return (AboutUsBinding)ViewDataBinding.bind(component, view, R.layout.about_us_layout);
  }
}
