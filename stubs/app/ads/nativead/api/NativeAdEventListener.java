// Stand-in for the ad SDK's native ad event listener (app.ads.nativead.api).
package app.ads.nativead.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;

public interface NativeAdEventListener {
    void onImpressed(ATNativeAdView view, ATAdInfo adInfo);

    void onClicked(ATNativeAdView view, ATAdInfo adInfo);

    void onVideoStart(ATNativeAdView view);

    void onVideoEnd(ATNativeAdView view);

    void onVideoProgress(ATNativeAdView view, int progress);
}
