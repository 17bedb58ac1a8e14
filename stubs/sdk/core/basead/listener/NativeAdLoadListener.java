// Stand-in for the ad SDK's internal native load listener (sdk.core.basead.listener).
package sdk.core.basead.listener;

import sdk.core.ads.data.AdError;
import sdk.core.basead.loader.NativeAdInfo;

public interface NativeAdLoadListener {
    void onNativeAdLoaded(NativeAdInfo... ads);

    void onNativeAdLoadError(AdError adError);
}
