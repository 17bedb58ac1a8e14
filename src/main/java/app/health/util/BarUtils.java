/*
 * Puts a page's status bar into edge-to-edge mode with a chosen colour, and switches its icons
 * between dark and light. setStatusBar does the full setup and remembers the page and colour in
 * static fields; resetStatusBar later returns that page to them. initStatusBar, the three-argument
 * setStatusBarColor and setLightStatusBar only forward to the main methods.
 */
package app.health.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

/**
 * Status bar colour and icon mode of a page.
 */
public class BarUtils {

    /**
     * The page and colour of the last setStatusBar call, which resetStatusBar returns to.
     */
    private static WeakReference<Activity> lastActivity;
    private static int lastColor;

    /**
     * Lets the page draw under the status bar and paints the bar with color (0 leaves it
     * transparent). A non-null offsetView is padded down by the bar's height so it stays below it.
     */
    public static void setStatusBar(Activity activity, int color, View offsetView) {
        Window window = activity.getWindow();
        // The translucent flag must be off and the bar-background flag on, or setStatusBarColor
        // has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        // Existing visibility flags are kept by OR-ing, so a light-icon flag set earlier survives
        // this call.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(color);
        // The bar height is added to the padding the view already has, so two calls with the same
        // view shift it down twice: a 72 px bar adds 144 px.
        if (offsetView != null) {
            offsetView.setPadding(offsetView.getPaddingLeft(),
                    offsetView.getPaddingTop() + getStatusBarHeight(activity),
                    offsetView.getPaddingRight(), offsetView.getPaddingBottom());
        }
        // A weak reference, so this static field does not keep a closed page in memory;
        // resetStatusBar then finds it gone and does nothing.
        lastActivity = new WeakReference<>(activity);
        lastColor = color;
    }

    public static void initStatusBar(Activity activity, int color, View offsetView) {
        setStatusBar(activity, color, offsetView);
    }

    public static void setStatusBarColor(Activity activity, int color, View offsetView) {
        setStatusBar(activity, color, offsetView);
    }

    /**
     * Changes only the bar colour.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        // Leaves lastColor unchanged, so resetStatusBar still goes back to the colour of the last
        // setStatusBar call.
        activity.getWindow().setStatusBarColor(color);
    }

    /**
     * light true gives dark status bar icons (for a light bar), false light icons. Before API 23
     * the icons cannot change.
     */
    public static void setStatusBarLightMode(Activity activity, boolean light) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            if (light) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }

    public static void setLightStatusBar(Activity activity, boolean light) {
        setStatusBarLightMode(activity, light);
    }

    /**
     * Returns the page of the last setStatusBar call to that call's colour with light icons.
     * Does nothing when that page is gone.
     */
    public static void resetStatusBar() {
        Activity activity = lastActivity == null ? null : lastActivity.get();
        if (activity != null) {
            // Icons become light here whatever they were before.
            setStatusBarLightMode(activity, false);
            activity.getWindow().setStatusBarColor(lastColor);
        }
    }

    private static int getStatusBarHeight(Activity activity) {
        // Looks up the platform's own status_bar_height dimension; if it has none, the offset is
        // 0.
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }
}
