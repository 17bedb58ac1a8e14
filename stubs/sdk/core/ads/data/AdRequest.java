// Stand-in for the ad SDK's request record (sdk.core.ads.data.AdRequest, also used for
// adsdk.lib.ad.request.AdRequest): placement, unit, view size, last touch and video record.
package sdk.core.ads.data;

public class AdRequest {
    public final String placementId;
    public final String unitId;
    public int width;
    public int height;
    public TouchInfo touchInfo;
    public VideoEndRecord videoRecord;

    public AdRequest(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }
}
