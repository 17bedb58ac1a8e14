/*
 * Binding base for the main screen layout. It holds public references to five tab containers, four
 * tab icons, a content frame, an ad container and a bottom view, plus the bound MainViewModel. The
 * constructor only stores the views it is handed; MainBindingImpl maps them from the inflated
 * hierarchy, supplies setViewModel and applies the model's icons, colors and tab commands. The
 * inflate and bind overloads all end in ViewDataBinding with the activity_main layout, and the
 * short forms pass the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvitix.health.R;
import com.velvitix.health.health_ui.activity.MainViewModel;

public abstract class MainBinding extends ViewDataBinding {
  /**
   * Only held for lookup: frameLayout, rlAdLayout and viewBottom get no values or commands from
   * the view model and are found through MainBindingImpl's id map.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivIcon3;

  @NonNull
  public final ImageView ivIcon4;

  /**
   * llTab1 gets only a background color from the model and no click command, unlike llTab2 to
   * llTab5.
   */
  @NonNull
  public final LinearLayout llTab1;

  @NonNull
  public final LinearLayout llTab2;

  @NonNull
  public final LinearLayout llTab3;

  @NonNull
  public final LinearLayout llTab4;

  @NonNull
  public final LinearLayout llTab5;

  @NonNull
  public final RelativeLayout rlAdLayout;

  @NonNull
  public final View viewBottom;

  /**
   * Set by MainBindingImpl.setViewModel; getViewModel returns it unchanged, null until a model is
   * bound.
   */
  @Bindable
  public MainViewModel viewModel;

  public MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ImageView ivIcon1, ImageView ivIcon2, ImageView ivIcon3,
      ImageView ivIcon4, LinearLayout llTab1, LinearLayout llTab2, LinearLayout llTab3,
      LinearLayout llTab4, LinearLayout llTab5, RelativeLayout rlAdLayout, View viewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.ivIcon4 = ivIcon4;
    this.llTab1 = llTab1;
    this.llTab2 = llTab2;
    this.llTab3 = llTab3;
    this.llTab4 = llTab4;
    this.llTab5 = llTab5;
    this.rlAdLayout = rlAdLayout;
    this.viewBottom = viewBottom;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root for the caller to place.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static MainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainBinding)ViewDataBinding.bind(component, view, R.layout.activity_main);
  }
}
