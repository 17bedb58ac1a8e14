// Stand-in for AnyThink's internal native load listener
// (com.anythink.basead.listeners.AdNativeLoadListener).
package com.anythink.basead.listeners;

import com.anythink.basead.entity.OfferError;
import com.anythink.basead.innerad.OwnUnifiedAd;

public interface AdNativeLoadListener {
    void onNativeAdLoaded(OwnUnifiedAd... ads);

    void onNativeAdLoadError(OfferError adError);
}
