// Stand-in for AnyThink's SDK entry point (com.anythink.core.api.ATSDK): integrationChecking
// hands it the context, setNetworkLogDebug switches its debug log, init sets the app id and key.
// The stand-in has no ad server, so it only keeps these.
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public final class ATSDK {
    private static Context context;
    private static boolean debug;
    private static String appKey;

    private ATSDK() {
    }

    public static void integrationChecking(Context c) {
        context = c.getApplicationContext();
    }

    public static void setNetworkLogDebug(boolean enabled) {
        debug = enabled;
    }

    public static void init(Context c, String key, String secret) {
        // Ignores the last argument, while AnyThink's init uses it together with the app id to
        // start the SDK.
        context = c.getApplicationContext();
        appKey = key;
        if (debug) {
            Log.d("AdSdk", "init app key " + appKey);
        }
    }
}
