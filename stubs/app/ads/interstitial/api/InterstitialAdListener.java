// Stand-in for the ad SDK's interstitial listener (app.ads.interstitial.api).
package app.ads.interstitial.api;

import app.ads.core.api.AdError;

import com.adsdk.core.api.AdInfo;

public interface InterstitialAdListener {
    void onLoaded();

    void onLoadFail(AdError adError);

    void onShow(AdInfo adInfo);

    void onClicked(AdInfo adInfo);

    void onClose(AdInfo adInfo);

    void onVideoStart(AdInfo adInfo);

    void onVideoEnd(AdInfo adInfo);

    void onVideoError(AdError adError);
}
