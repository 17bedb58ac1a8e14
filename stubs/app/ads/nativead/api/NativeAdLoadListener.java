// Stand-in for the ad SDK's native load listener (app.ads.nativead.api).
package app.ads.nativead.api;

import com.anythink.core.api.AdError;

public interface NativeAdLoadListener {
    void onLoaded();

    void onLoadFail(AdError adError);
}
