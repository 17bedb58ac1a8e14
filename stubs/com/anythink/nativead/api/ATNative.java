// Stand-in for AnyThink's native ad loader (com.anythink.nativead.api.ATNative): a request
// answers "no fill" through onNativeAdLoadFail unless a test called AdFill.setFill(true); a fill
// holds one ad whose title is the placement id, handed out once by getNativeAd.
package com.anythink.nativead.api;

import android.content.Context;

import com.adsdk.core.api.AdFill;
import com.anythink.core.api.AdError;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.Map;

public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private Map<String, Object> localExtra;
    private NativeAd nativeAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /**
     * In this stub localExtra is stored but makeAdRequest never reads it, whereas AnyThink passes
     * local extras on to the networks with the request.
     */
    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void makeAdRequest() {
        AdFill.post(() -> {
            if (AdFill.isFill()) {
                nativeAd = new NativeAd(placementId, new CustomNativeAd(placementId));
                if (listener != null) listener.onNativeAdLoaded();
            } else if (listener != null) {
                listener.onNativeAdLoadFail(AdError.noFill(placementId));
            }
        });
    }

    public NativeAd getNativeAd() {
        NativeAd ad = nativeAd;
        nativeAd = null;
        return ad;
    }
}
