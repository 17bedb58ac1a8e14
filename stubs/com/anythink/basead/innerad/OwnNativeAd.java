// Stand-in for AnyThink's internal native loader (com.anythink.basead.innerad.OwnNativeAd): a load
// answers "no fill" through onNativeAdLoadError unless a test called
// com.adsdk.core.api.AdFill.setFill(true); a fill is one OwnUnifiedAd for the request's placement.
package com.anythink.basead.innerad;

import android.content.Context;

import com.adsdk.core.api.AdFill;
import com.anythink.basead.entity.OfferErrorCode;
import com.anythink.basead.listeners.AdNativeLoadListener;
import com.anythink.core.common.entity.BaseAdRequestInfo;

public class OwnNativeAd {
    private final int format;
    private final String placementId;

    public OwnNativeAd(Context context, int format, BaseAdRequestInfo requestInfo) {
        this.format = format;
        this.placementId = requestInfo != null ? requestInfo.placementId : null;
    }

    public void load(final AdNativeLoadListener listener) {
        AdFill.post(() -> {
            if (AdFill.isFill()) {
                listener.onNativeAdLoaded(new OwnUnifiedAd(placementId, format));
            } else {
                listener.onNativeAdLoadError(OfferErrorCode.get(AdFill.NO_FILL,
                        "no ad for placement " + placementId));
            }
        });
    }
}
