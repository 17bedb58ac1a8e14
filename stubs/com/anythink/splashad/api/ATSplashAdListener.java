// Stand-in for AnyThink's splash listener (com.anythink.splashad.api.ATSplashAdListener).
package com.anythink.splashad.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATSplashAdListener {
    void onAdLoaded();

    void onNoAdError(AdError adError);

    void onAdShow(ATAdInfo adInfo);

    void onAdClick(ATAdInfo adInfo);

    void onAdDismiss(ATAdInfo adInfo);
}
