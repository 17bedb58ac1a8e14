// Stand-in for the ad SDK's interstitial listener (app.ads.interstitial.api).
package app.ads.interstitial.api;

import com.anythink.core.api.AdError;

import com.anythink.core.api.ATAdInfo;

public interface InterstitialAdListener {
    void onLoaded();

    void onLoadFail(AdError adError);

    void onShow(ATAdInfo adInfo);

    void onClicked(ATAdInfo adInfo);

    void onClose(ATAdInfo adInfo);

    void onVideoStart(ATAdInfo adInfo);

    void onVideoEnd(ATAdInfo adInfo);

    void onVideoError(AdError adError);
}
