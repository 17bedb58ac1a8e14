/*
 * Declares the typed binding for the sleep_page_fragment layout. It holds thirteen views, passed
 * in already looked up, plus the current SleepViewModel, and offers static inflate and bind entry
 * points. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.sleep_page_fragment, and every bind overload ends in the base bind with the same layout
 * id. The default binding component is used unless a caller passes one. How a model's values reach
 * the views is left to the abstract setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.velvitix.health.R;
import com.velvitix.health.health_ui.fragment.SleepViewModel;

public abstract class SleepPageFragmentBinding extends ViewDataBinding {
  /**
   * Written by setViewModel in the subclass and read back by getViewModel. It stays null until a
   * model is assigned.
   */
  @Bindable
  public SleepViewModel viewModel;

  @NonNull
  public final BarChart chart;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final Button buttonFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final Button buttonSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textFifth;

  @NonNull
  public final TextView textSixth;

  @NonNull
  public final TextView textSeventh;

  @NonNull
  public final TextView textEighth;

  @NonNull
  public final TextView textNinth;

  /**
   * Only stores the views and forwards the rest to ViewDataBinding. _localFieldCount tells the
   * base class how many observable slots this binding may register, so it must cover every
   * registration id the subclass uses.
   */
  public SleepPageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart chart, TextView textFirst, LinearLayout layoutFirst, Button buttonFirst,
      TextView textSecond, Button buttonSecond, TextView textThird, TextView textFourth,
      TextView textFifth, TextView textSixth, TextView textSeventh, TextView textEighth,
      TextView textNinth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.textFirst = textFirst;
    this.layoutFirst = layoutFirst;
    this.buttonFirst = buttonFirst;
    this.textSecond = textSecond;
    this.buttonSecond = buttonSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
    this.textSeventh = textSeventh;
    this.textEighth = textEighth;
    this.textNinth = textNinth;
  }

  /**
   * The subclass assigns the field, marks the whole model dirty and requests a rebind. Null is
   * accepted and clears what the views show.
   */
  public abstract void setViewModel(@Nullable SleepViewModel viewModel);

  @Nullable
  public SleepViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static SleepPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SleepPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SleepPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. With a null root, attachToRoot has no
    // effect.
    return ViewDataBinding.inflateInternal(inflater, R.layout.sleep_page_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SleepPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no container layout params and is not attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.sleep_page_fragment, null, false, component);
  }

  public static SleepPageFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SleepPageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from sleep_page_fragment.
    return (SleepPageFragmentBinding)bind(component, view, R.layout.sleep_page_fragment);
  }
}
