// Stand-in for the ad SDK's entry point (a.d.d.c.m, obfuscated names kept): j hands it the
// context, r switches its debug log, f sets the app key and secret. The stand-in has no ad
// server, so it only keeps these.
package a.d.d.c;

import android.content.Context;
import android.util.Log;

public final class m {
    private static Context context;
    private static boolean debug;
    private static String appKey;

    private m() {
    }

    public static void j(Context c) {
        context = c.getApplicationContext();
    }

    public static void r(boolean enabled) {
        debug = enabled;
    }

    public static void f(Context c, String key, String secret) {
        context = c.getApplicationContext();
        appKey = key;
        if (debug) {
            Log.d("AdSdk", "init app key " + appKey);
        }
    }
}
