// Stand-in for the ad SDK's ad info (com.adsdk.core.api.AdInfo, also used for modules.ads and
// app.ads): which placement an ad event is about.
package com.adsdk.core.api;

public class AdInfo {
    private final String placementId;

    public AdInfo(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String toString() {
        return "AdInfo{placementId=" + placementId + "}";
    }
}
