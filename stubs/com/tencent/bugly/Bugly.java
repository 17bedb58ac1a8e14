// Stand-in for Tencent Bugly (crash reporting and upgrades): nothing is reported anywhere; init
// is only logged. See the README for why the served package is not used.
package com.tencent.bugly;

import android.content.Context;
import android.util.Log;

public class Bugly {

    public static void init(Context context, String appId, boolean isDebug) {
        Log.d("Bugly", "init appId=" + appId + " debug=" + isDebug);
    }
}
