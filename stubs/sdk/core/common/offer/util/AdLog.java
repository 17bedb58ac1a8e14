// Stand-in for the ad SDK's logger (sdk.core.common.offer.util): writes to the Android log.
package sdk.core.common.offer.util;

import android.util.Log;

public final class AdLog {
    private AdLog() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logDetail(String tag, String msg) {
        Log.v(tag, msg);
    }
}
