package com.kwad.sdk.api;

import android.content.Context;

/**
 * Stand-in for the Kuaishou content SDK entry point: init has nothing to set up, and the load
 * manager builds content pages locally (there is no content service here).
 */
public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static void init(Context context, SdkConfig sdkConfig) {
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
