/*
 * Converts dp to whole pixels with the density read from the context on every call; dpToPx is the
 * same conversion under another name.
 */
package app.health.util;

import android.content.Context;

/**
 * dp to pixel conversion with the density of the given context.
 */
public class DensityUtils {

    /**
     * Rounded to the nearest pixel: 10 dp at density 2 give 20.
     */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }
}
