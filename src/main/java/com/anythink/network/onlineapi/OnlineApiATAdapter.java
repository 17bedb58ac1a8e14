/*
 * Adapts a native ad loader to the mediation framework's custom native adapter contract. Each init
 * or load call reads the unit id and request info from serverExtras and builds a fresh OwnNativeAd
 * into the shared fields. Loading wraps every returned ad in an AdxATNativeAd and forwards the
 * batch, or the error code and description, to mLoadListener when one is set.
 */
package com.anythink.network.onlineapi;

import sdk.core.basead.loader.AdConst;

import com.anythink.basead.entity.OfferError;
import com.anythink.basead.innerad.OwnNativeAd;
import com.anythink.basead.innerad.OwnUnifiedAd;
import com.anythink.basead.listeners.AdNativeLoadListener;
import com.anythink.core.api.BaseAd;
import com.anythink.core.common.entity.BaseAdRequestInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter;

import android.content.Context;

import com.anythink.network.adx.AdxATNativeAd;

import java.util.Map;

public class OnlineApiATAdapter extends CustomNativeAdapter {
    /**
     * Taken from the "unit_id" extra; an empty string when the key is absent or maps to null.
     */
    public String unitId;

    public OwnNativeAd adLoader;

    public BaseAdRequestInfo baseAdParams;

    @Override
    public String getNetworkPlacementId() {
        return unitId;
    }

    @Override
    public boolean initNetworkObjectByPlacementId(Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras) {
        initParams(context, serverExtras);
        return true;
    }

    @Override
    public void loadCustomNetworkAd(final Context context, Map<String, Object> serverExtras, Map<String, Object> localExtras) {
        // Rebuilds the loader on every load, so a load after destory still gets a new loader.
        initParams(context, serverExtras);
        // The wrapped ads are built with the application context rather than the caller's context.
        final Context appContext = context.getApplicationContext();
        adLoader.load(new AdNativeLoadListener() {
            @Override
            public final void onNativeAdLoaded(OwnUnifiedAd... ads) {

                // One wrapper per ad, in the same order; a zero-length callback forwards an empty
                // array.
                AdxATNativeAd adxATNativeAds[] = new AdxATNativeAd[ads.length];
                for (int j = 0; j < ads.length; j++) {
                    adxATNativeAds[j] = new AdxATNativeAd(appContext, ads[j]);
                }
                // With no listener set, the results are dropped silently.
                if (mLoadListener != null) {
                    mLoadListener.onAdCacheLoaded(adxATNativeAds);
                }
            }

            @Override
            public final void onNativeAdLoadError(OfferError adError) {

                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError(adError.getCode(), adError.getDesc());
                }
            }
        });

    }

    private void initParams(Context context, Map<String, Object> serverExtras) {
        unitId = serverExtras.get("unit_id") != null ? serverExtras.get("unit_id").toString() : "";
        // A missing key yields null, which is passed on to the loader; a value of another type
        // throws ClassCastException.
        baseAdParams = (BaseAdRequestInfo) serverExtras.get("basead_params");

        adLoader = new OwnNativeAd(context, AdConst.Format.NATIVE, baseAdParams);
    }

    @Override
    public void destory() {
        // Only clears the reference.
        if (adLoader != null) {
            adLoader = null;
        }
    }

    @Override
    public String getNetworkSDKVersion() {
        return "";
    }

    @Override
    public String getNetworkName() {
        return "";
    }

    @Override
    public BaseAd getBaseAdObject(Context context) {
        return null;
    }
}
