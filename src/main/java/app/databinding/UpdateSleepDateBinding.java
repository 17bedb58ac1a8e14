/*
 * Typed binding for update_sleep_date_layout. It exposes two icons, two date rows and four title
 * or hint text views as public fields, plus a bindable view-model slot. Each bind and inflate
 * overload ends in ViewDataBinding.bind or inflateInternal for that layout, and uses
 * DataBindingUtil's default component when none is passed. The implementation built by those calls
 * supplies setViewModel and keeps private hold of the views that only it updates.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvitix.health.R;
import com.velvitix.health.health_ui.activity.UpdateSleepDateViewModel;

public abstract class UpdateSleepDateBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgHwOpen;
    @NonNull
    public final ImageView imgOpen;
    @NonNull
    public final LinearLayout llSleepDate;
    @NonNull
    public final LinearLayout llHwDate;
    @NonNull
    public final TextView tvSleepTitle;
    @NonNull
    public final TextView tvHwTitle;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    public UpdateSleepDateViewModel viewModel;

    /**
     * Arguments arrive in the exact order the subclass takes them from its mapped array. Several
     * parameters share a type (two ImageViews, two LinearLayouts, four TextViews), so a reordering
     * on either side compiles but silently stores the wrong view in a field. n is the
     * observed-field count passed on to ViewDataBinding.
     */
    public UpdateSleepDateBinding(Object object, View view, int n, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(object, view, n);
        this.imgHwOpen = imageView;
        this.imgOpen = imageView2;
        this.llSleepDate = linearLayout;
        this.llHwDate = linearLayout2;
        this.tvSleepTitle = textView;
        this.tvHwTitle = textView2;
        this.tvHint = textView3;
        this.tvTitle = textView4;
    }

    public static UpdateSleepDateBinding bind(@NonNull View view) {
        // Uses the default component so callers never handle a DataBindingComponent.
        return UpdateSleepDateBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UpdateSleepDateBinding bind(@NonNull View view, @Nullable Object object) {
        // Wraps a view that was already inflated from update_sleep_date_layout, without inflating
        // it again.
        return (UpdateSleepDateBinding)ViewDataBinding.bind(object, view, R.layout.update_sleep_date_layout);
    }

    @NonNull
    public static UpdateSleepDateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return UpdateSleepDateBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UpdateSleepDateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl) {
        // When bl is true, the inflated root is added to viewGroup. Either way, viewGroup supplies
        // its layout params.
        return UpdateSleepDateBinding.inflate(layoutInflater, viewGroup, bl, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UpdateSleepDateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean bl, @Nullable Object object) {
        return (UpdateSleepDateBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.update_sleep_date_layout, viewGroup, bl, object);
    }

    @Deprecated
    @NonNull
    public static UpdateSleepDateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object object) {
        // The root is created with no parent and left unattached, so the caller must add getRoot()
        // to a hierarchy.
        return (UpdateSleepDateBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.update_sleep_date_layout, null, false, object);
    }

    @Nullable
    public UpdateSleepDateViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * An implementation has to record the change and request a rebind, or the sleep texts and
     * click commands keep following the old model.
     */
    public abstract void setViewModel(@Nullable UpdateSleepDateViewModel updateSleepDateViewModel);
}
