package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Stand-in for the data-binding adapters library's ViewBindingAdapter: applies a bound
 * background drawable to a view.
 */
public class ViewBindingAdapter {
    public static void setBackground(View view, Drawable drawable) {
        // Calls setBackground on every API level, while the library falls back to
        // setBackgroundDrawable below API 16.
        view.setBackground(drawable);
    }
}
