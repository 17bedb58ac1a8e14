// Stand-in for the ad SDK's splash listener (com.adsdk.splash.api, also used for modules.ads).
package com.adsdk.splash.api;

import com.anythink.core.api.AdError;
import com.anythink.core.api.ATAdInfo;

public interface SplashAdListener {
    void onAdLoaded();

    void onNoAdError(AdError adError);

    void onAdShow(ATAdInfo adInfo);

    void onAdClick(ATAdInfo adInfo);

    void onAdDismiss(ATAdInfo adInfo);
}
