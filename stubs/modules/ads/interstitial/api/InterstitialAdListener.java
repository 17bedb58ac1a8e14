// Stand-in for the ad SDK's interstitial listener (modules.ads.interstitial.api).
package modules.ads.interstitial.api;

import com.adsdk.core.api.AdError;
import com.adsdk.core.api.AdInfo;

public interface InterstitialAdListener {
    void onInterstitialAdLoaded();

    void onInterstitialAdLoadFail(AdError adError);

    void onInterstitialAdShow(AdInfo adInfo);

    void onInterstitialAdClicked(AdInfo adInfo);

    void onInterstitialAdClose(AdInfo adInfo);

    void onInterstitialAdVideoStart(AdInfo adInfo);

    void onInterstitialAdVideoEnd(AdInfo adInfo);

    void onInterstitialAdVideoError(AdError adError);
}
