// Stand-in for AnyThink's ADX native ad wrapper (com.anythink.network.adx.AdxATNativeAd): the ad
// object the online-API adapter hands to the mediation layer for each loaded native ad.
package com.anythink.network.adx;

import android.content.Context;

import sdk.core.basead.loader.NativeAdInfo;
import sdk.core.common.api.BaseAd;

public class AdxATNativeAd extends BaseAd {
    public final Context context;
    public final NativeAdInfo adInfo;

    public AdxATNativeAd(Context context, NativeAdInfo adInfo) {
        this.context = context;
        this.adInfo = adInfo;
    }
}
