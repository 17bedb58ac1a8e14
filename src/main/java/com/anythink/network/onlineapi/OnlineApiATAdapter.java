package com.anythink.network.onlineapi;

import sdk.core.ads.data.AdError;
import sdk.core.basead.loader.AdConst;
import sdk.core.basead.loader.NativeAdInfo;
import sdk.core.basead.loader.NativeAdLoader;
import sdk.core.basead.listener.NativeAdLoadListener;
import sdk.core.common.api.BaseAd;
import sdk.core.common.entity.BaseAdParams;
import sdk.core.nativead.unitgroup.api.BaseNativeAdapter;

import android.content.Context;

import com.anythink.network.adx.AdxATNativeAd;

import java.util.Map;

public class OnlineApiATAdapter extends BaseNativeAdapter {
    public String unitId;

    public NativeAdLoader adLoader;

    public BaseAdParams.AdSlot baseAdParams;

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
        // Runs again on every load, so each request gets a new loader built from the current
        // server extras and replaces any earlier one.
        initParams(context, serverExtras);
        // Wrapped ads get the application context, so they do not keep the caller's context alive.
        final Context appContext = context.getApplicationContext();
        adLoader.load(new NativeAdLoadListener() {
            @Override
            public final void onNativeAdLoaded(NativeAdInfo... ads) {

                // One wrapper per ad, in the same order. An empty result is still passed on as an
                // empty array.
                AdxATNativeAd adxATNativeAds[] = new AdxATNativeAd[ads.length];
                for (int j = 0; j < ads.length; j++) {
                    adxATNativeAds[j] = new AdxATNativeAd(appContext, ads[j]);
                }
                // With no listener set, loaded ads are dropped.
                if (loadListener != null) {
                    loadListener.onAdLoaded(adxATNativeAds);
                }
            }

            @Override
            public final void onNativeAdLoadError(AdError adError) {

                if (loadListener != null) {
                    loadListener.onAdLoadError(adError.getCode(), adError.getDesc());
                }
            }
        });

    }

    private void initParams(Context context, Map<String, Object> serverExtras) {
        // A missing unit id becomes an empty string, never null.
        unitId = serverExtras.get("unit_id") != null ? serverExtras.get("unit_id").toString() : "";
        // Absent means null is passed to the loader. Any other type throws ClassCastException.
        baseAdParams = (BaseAdParams.AdSlot) serverExtras.get("basead_params");

        adLoader = new NativeAdLoader(context, AdConst.Format.NATIVE, baseAdParams);
    }

    @Override
    public void destory() {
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
