/*
 * Defines the typed binding for comm_web_layout. It exposes an ImageView and a WebView and holds a
 * bindable CommWebViewModel. Its static factories inflate the layout or wrap an already inflated
 * view. Each factory ends in a ViewDataBinding call keyed by the layout id, and the result is cast
 * to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvitix.health.R;
import com.velvitix.health.health_ui.activity.CommWebViewModel;

public abstract class CommWebBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final WebView webView;

  @Bindable
  public CommWebViewModel viewModel;

  /**
   * A subclass passes the views in field order, imageView first and then webView. Swapping them
   * would fail the field types only at the subclass's casts.
   */
  public CommWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.webView = webView;
  }

  /**
   * Abstract so the concrete class can mark its dirty bit and request a rebind whenever the view
   * model changes.
   */
  public abstract void setViewModel(@Nullable CommWebViewModel viewModel);

  @Nullable
  public CommWebViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static CommWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default binding component and then delegates to the overload that takes a
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (CommWebBinding) ViewDataBinding.inflateInternal(inflater, R.layout.comm_web_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller decides where the returned
    // root goes.
    return (CommWebBinding) ViewDataBinding.inflateInternal(inflater, R.layout.comm_web_layout, null, false, component);
  }

  public static CommWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from comm_web_layout instead of creating a new tree.
    return (CommWebBinding) ViewDataBinding.bind(component, view, R.layout.comm_web_layout);
  }
}
