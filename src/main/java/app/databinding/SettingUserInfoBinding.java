/*
 * Defines the typed binding for setting_user_info_layout. It exposes twelve views (five TextViews,
 * two ImageViews, two LinearLayouts, two RadioButtons and one RadioGroup) and holds a bindable
 * SettingUserInfoViewModel. Its static factories inflate the layout or wrap an inflated view. Each
 * factory ends in a ViewDataBinding call keyed by this layout id, and the result is cast to this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvitix.health.R;
import com.velvitix.health.health_ui.activity.SettingUserInfoViewModel;

public abstract class SettingUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView0;

  @NonNull
  public final ImageView imageView0;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final LinearLayout linearLayout0;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final RadioButton radioButton0;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @Bindable
  public SettingUserInfoViewModel viewModel;

  /**
   * A subclass must pass the twelve views in exactly this parameter order. Adjacent parameters of
   * the same type, such as textView1 to textView4, would compile if swapped and silently bind the
   * wrong views.
   */
  public SettingUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView0, ImageView imageView0, ImageView imageView1, LinearLayout linearLayout0,
      LinearLayout linearLayout1, RadioButton radioButton0, RadioButton radioButton1,
      RadioGroup radioGroup, TextView textView1, TextView textView2, TextView textView3,
      TextView textView4) {
    // The base class is initialized first, and then each view is stored unchanged in the final
    // field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.textView0 = textView0;
    this.imageView0 = imageView0;
    this.imageView1 = imageView1;
    this.linearLayout0 = linearLayout0;
    this.linearLayout1 = linearLayout1;
    this.radioButton0 = radioButton0;
    this.radioButton1 = radioButton1;
    this.radioGroup = radioGroup;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  /**
   * Abstract so the concrete class controls whether a new view model sets a dirty bit and requests
   * a rebind.
   */
  public abstract void setViewModel(@Nullable SettingUserInfoViewModel viewModel);

  /**
   * Returns whatever was last stored in viewModel, which is null until a view model is set.
   */
  @Nullable
  public SettingUserInfoViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static SettingUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default binding component and then delegates to the overload that takes a
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates setting_user_info_layout into the given parent. Whether the root is attached
    // depends on attachToRoot.
    return (SettingUserInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.setting_user_info_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SettingUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not placed in any
    // view group.
    return (SettingUserInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.setting_user_info_layout, null, false, component);
  }

  public static SettingUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from setting_user_info_layout rather than inflating a new
    // tree.
    return (SettingUserInfoBinding) ViewDataBinding.bind(component, view, R.layout.setting_user_info_layout);
  }
}
