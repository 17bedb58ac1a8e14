// Stand-in for the ad SDK's interstitial listener (modules.ads.interstitial.api).
package modules.ads.interstitial.api;

import com.anythink.core.api.AdError;
import com.anythink.core.api.ATAdInfo;

public interface InterstitialAdListener {
    void onInterstitialAdLoaded();

    void onInterstitialAdLoadFail(AdError adError);

    void onInterstitialAdShow(ATAdInfo adInfo);

    void onInterstitialAdClicked(ATAdInfo adInfo);

    void onInterstitialAdClose(ATAdInfo adInfo);

    void onInterstitialAdVideoStart(ATAdInfo adInfo);

    void onInterstitialAdVideoEnd(ATAdInfo adInfo);

    void onInterstitialAdVideoError(AdError adError);
}
