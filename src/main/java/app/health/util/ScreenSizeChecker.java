/*
 * Decides once whether the display counts as large, using DisplayUtils' density and dimensions,
 * and caches the answer in two static flags for later calls.
 */
package app.health.util;

import android.content.Context;

public class ScreenSizeChecker {
    public static boolean enabled = true;

    private static boolean resultChecked;
    private static boolean cachedResult;

    private static boolean checkScreenSize() {
        // Only densities strictly between 0 and 1.5 qualify, and the size test then depends on
        // orientation. For example, 600x1024 at density 1.0 passes the portrait branch, since 600
        // > 480 and 1024 > 800.
        if (DisplayUtils.density >= 1.5f || DisplayUtils.density <= 0) {
            return false;
        }

        if (DisplayUtils.screenWidth < DisplayUtils.screenHeight) {
            if (DisplayUtils.screenWidth > 480 && DisplayUtils.screenHeight > 800) {
                return true;
            }
        } else {
            if (DisplayUtils.screenWidth > 800 && DisplayUtils.screenHeight > 480) {
                return true;
            }
        }
        return false;
    }

    public static boolean isLargeScreen(Context context) {
        // After the first call, the cached value is returned even if the DisplayUtils values
        // change later.
        if (resultChecked) {
            return cachedResult;
        }

        resultChecked = true;
        return cachedResult = checkScreenSize();
    }
}
