/*
 * Typed binding for walk_fragment. It exposes the circular progress view, header and progress
 * rows, a detail panel, a divider and ten text views, plus a bindable view-model slot. Every
 * static bind and inflate overload ends in ViewDataBinding.bind or inflateInternal for that
 * layout, and uses DataBindingUtil's default component when none is given. The concrete subclass
 * that those library calls return supplies setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvitix.health.health_ui.fragment.WalkViewModel;
import com.velvitix.health.widget.CircleProgressView;

public abstract class WalkFragmentBinding extends ViewDataBinding {
    @NonNull
    public final CircleProgressView circleProgress;
    @NonNull
    public final TextView tvWalkTarget;
    @NonNull
    public final LinearLayout llWalkHeader;
    @NonNull
    public final LinearLayout llWalkProgress;
    @NonNull
    public final RelativeLayout rlWalkDetail;
    @NonNull
    public final TextView tvCalories;
    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvSteps;
    @NonNull
    public final TextView tvStepGoal;
    @NonNull
    public final TextView tvPercent;
    @NonNull
    public final TextView tvUnitFirst;
    @NonNull
    public final TextView tvUnitSecond;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final View viewDivider;
    @Bindable
    public WalkViewModel viewModel;

    /**
     * Parameter order differs from field declaration order: the first TextView becomes
     * tvWalkTarget, and the CircleProgressView comes last. With ten TextView parameters, a swapped
     * argument still compiles and silently binds the wrong view. n is the observed-field count
     * passed to ViewDataBinding.
     */
    public WalkFragmentBinding(Object object, View view, int n, TextView textView, LinearLayout linearLayout, LinearLayout linearLayout2, RelativeLayout relativeLayout, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, View view2, CircleProgressView circleProgressView) {
        super(object, view, n);
        this.tvWalkTarget = textView;
        this.llWalkHeader = linearLayout;
        this.llWalkProgress = linearLayout2;
        this.rlWalkDetail = relativeLayout;
        this.tvCalories = textView2;
        this.tvDistance = textView3;
        this.tvDuration = textView4;
        this.tvSteps = textView5;
        this.tvStepGoal = textView6;
        this.tvPercent = textView7;
        this.tvUnitFirst = textView8;
        this.tvUnitSecond = textView9;
        this.tvTip = textView10;
        this.viewDivider = view2;
        this.circleProgress = circleProgressView;
    }

    public static WalkFragmentBinding bind(@NonNull View view) {
        // Passes the default component so callers never supply one.
        return WalkFragmentBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WalkFragmentBinding bind(@NonNull View view, @Nullable Object object) {
        // The layout id is written in full because this file does not import a layout class.
        return (WalkFragmentBinding)ViewDataBinding.bind(object, view, com.velvitix.health.R.layout.walk_fragment);
    }

    @NonNull
    public static WalkFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Supplies the default component and leaves the root unattached.
        return WalkFragmentBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WalkFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl) {
        // Delegates with the default component. viewGroup and bl keep their usual meaning of
        // parent and attach flag.
        return WalkFragmentBinding.inflate(layoutInflater, viewGroup, bl, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WalkFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl, @Nullable Object object) {
        // viewGroup supplies layout params for the root, and bl decides whether the root is added
        // to it.
        return (WalkFragmentBinding)ViewDataBinding.inflateInternal(layoutInflater, com.velvitix.health.R.layout.walk_fragment, viewGroup, bl, object);
    }

    @Deprecated
    @NonNull
    public static WalkFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object object) {
        // The root is created with no parent and left unattached, so the caller must add getRoot()
        // to a hierarchy.
        return (WalkFragmentBinding)ViewDataBinding.inflateInternal(layoutInflater, com.velvitix.health.R.layout.walk_fragment, null, false, object);
    }

    @Nullable
    public WalkViewModel getViewModel() {
        // May be null until a view model is assigned.
        return this.viewModel;
    }

    /**
     * Implementations decide how a new view model marks bindings dirty and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable WalkViewModel walkViewModel);
}
