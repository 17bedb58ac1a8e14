/*
 * Caches the display metrics once so later conversions need no Context; a later rotation or
 * font-size change is not seen until init runs again.
 */
package app.health.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen figures read once from the application context, and dp/sp conversions based on them.
 * All values stay 0 until init runs.
 */
public class DisplayUtils {

    public static float density;
    public static float scaledDensity;
    public static int screenWidth;
    public static int screenHeight;

    public static void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        density = metrics.density;
        scaledDensity = metrics.scaledDensity;
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    /**
     * Rounded to the nearest pixel: 14 dp at density 2 give 28.
     */
    public static int dp2px(float dp) {
        return (int) (dp * density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    /**
     * Uses scaledDensity, which includes the user's font scale: 14 sp at 2.6 gives 36.4, then 36.9
     * after adding 0.5, truncated to 36.
     */
    public static int spToPx(float sp) {
        return (int) (sp * scaledDensity + 0.5f);
    }
}
