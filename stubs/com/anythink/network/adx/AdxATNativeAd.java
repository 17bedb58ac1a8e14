// Stand-in for AnyThink's ADX native ad wrapper (com.anythink.network.adx.AdxATNativeAd): the ad
// object the online-API adapter hands to the mediation layer for each loaded native ad.
package com.anythink.network.adx;

import android.content.Context;

import com.anythink.basead.innerad.OwnUnifiedAd;
import com.anythink.core.api.BaseAd;

public class AdxATNativeAd extends BaseAd {
    public final Context context;
    public final OwnUnifiedAd adInfo;

    public AdxATNativeAd(Context context, OwnUnifiedAd adInfo) {
        this.context = context;
        this.adInfo = adInfo;
    }
}
