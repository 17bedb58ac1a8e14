// Stand-in for the ad SDK's native ad loader (app.ads.nativead.api): load answers "no fill"
// through onLoadFail unless a test called AdFill.setFill(true); a fill holds one ad whose title is
// the placement id, handed out once by getNativeAd.
package app.ads.nativead.api;

import android.content.Context;

import com.anythink.core.api.AdError;

import com.adsdk.core.api.AdFill;

import java.util.Map;

public class NativeAdLoader {
    private final String placementId;
    private final NativeAdLoadListener listener;
    private Map<String, Object> localExtra;
    private NativeAd nativeAd;

    public NativeAdLoader(Context context, String placementId, NativeAdLoadListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /** Request settings such as "key_width"; the stand-in keeps them with the request. */
    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void load() {
        AdFill.post(() -> {
            if (AdFill.isFill()) {
                nativeAd = new NativeAd(placementId,
                        new app.ads.sdk.nativead.model.NativeAd(placementId));
                if (listener != null) listener.onLoaded();
            } else if (listener != null) {
                listener.onLoadFail(AdError.noFill(placementId));
            }
        });
    }

    /** The loaded ad, or null; each ad is handed out once. */
    public NativeAd getNativeAd() {
        NativeAd ad = nativeAd;
        nativeAd = null;
        return ad;
    }
}
