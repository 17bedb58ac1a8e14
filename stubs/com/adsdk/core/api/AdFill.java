// Stand-in test hook shared by all ad SDK stand-ins (com.anythink, adsdk.lib, sdk.core): loads
// answer "no fill" unless a test calls setFill(true). Every load answer is posted on the main
// looper, as an SDK delivers its callbacks.
package com.adsdk.core.api;

import android.os.Handler;
import android.os.Looper;

public final class AdFill {
    /** Error code of every "no fill" answer. */
    public static final String NO_FILL = "no_fill";

    private static volatile boolean fill;

    private AdFill() {
    }

    /** Test hook: true makes later loads fill, false (the default) makes them answer no fill. */
    public static void setFill(boolean fill) {
        AdFill.fill = fill;
    }

    public static boolean isFill() {
        return fill;
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
