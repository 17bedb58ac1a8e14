/*
 * Suppresses repeated clicks with one shared last-click time and id. A call reports a fast click
 * only when the same id repeats inside the interval, and only accepted clicks update that state.
 */
package app.health.util;

import android.util.Log;

public class ClickGuard {

    private static long intervalMs = 2 * 1000;
    private static long lastClickTime;
    private static int lastClickId = -1;

    /** 通用版本，不区分View */
    public static boolean isFastClick() {
        return isFastClickWithin(-1, intervalMs);
    }

    /** 传入目标点击View的 id */
    public static boolean isFastClickFor(int clickId) {
        return isFastClickWithin(clickId, intervalMs);
    }

    /** 按指定的 clickId 和 间隔时间来进行点击判断 */
    public static boolean isFastClickWithin(int clickId, long interval) {
        long nowTime = System.currentTimeMillis();
        long lastTime = lastClickTime;
        int lastId = lastClickId;

        // A rejected click leaves lastClickTime unchanged. With a 2000 ms interval, clicks at
        // 1000, 2500 and 3100 give false, true, false.
        if (lastId == clickId && lastTime > 0 && nowTime - lastTime < interval) {
            Log.v("isFastDoubleClick", "短时间内按钮多次触发");
            return true; //短时间连续触发
        }

        lastClickTime = nowTime;
        lastClickId = clickId;
        return false;
    }
}
