// Stand-in for the ad SDK's splash listener (com.adsdk.splash.api, also used for modules.ads).
package com.adsdk.splash.api;

import com.adsdk.core.api.AdError;
import com.adsdk.core.api.AdInfo;

public interface SplashAdListener {
    void onAdLoaded();

    void onNoAdError(AdError adError);

    void onAdShow(AdInfo adInfo);

    void onAdClick(AdInfo adInfo);

    void onAdDismiss(AdInfo adInfo);
}
