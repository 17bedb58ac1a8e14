// Stand-in for the ad SDK's native ad event listener (app.ads.nativead.api).
package app.ads.nativead.api;

import com.adsdk.core.api.AdInfo;
import com.anythink.nativead.api.ATNativeAdView;

public interface NativeAdEventListener {
    void onImpressed(ATNativeAdView view, AdInfo adInfo);

    void onClicked(ATNativeAdView view, AdInfo adInfo);

    void onVideoStart(ATNativeAdView view);

    void onVideoEnd(ATNativeAdView view);

    void onVideoProgress(ATNativeAdView view, int progress);
}
