// Stand-in for the ad SDK's native ad close listener (app.ads.nativead.api).
package app.ads.nativead.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;

public interface NativeAdCloseListener {
    void onCloseClick(ATNativeAdView view, ATAdInfo adInfo);
}
