// Stand-in for AnyThink's internal loaded native ad data
// (com.anythink.basead.innerad.OwnUnifiedAd).
package com.anythink.basead.innerad;

public class OwnUnifiedAd {
    public final String placementId;
    public final int format;

    public OwnUnifiedAd(String placementId, int format) {
        this.placementId = placementId;
        this.format = format;
    }
}
