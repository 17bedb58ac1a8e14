// Stand-in for Umeng's MobclickAgent (analytics events): no analytics service is reached; events
// are only logged.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    /**
     * Only AUTO exists in this stub, while Umeng's PageMode also offers MANUAL and legacy modes.
     */
    public enum PageMode {
        AUTO
    }

    public static void setSessionContinueMillis(long millis) {
        Log.d(TAG, "session interval " + millis + " ms");
    }

    public static void setPageCollectionMode(PageMode mode) {
        Log.d(TAG, "page mode " + mode);
    }

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "event " + eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.d(TAG, "event " + eventId + " " + label);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        Log.d(TAG, "event " + eventId + " " + attributes);
    }
}
