// Stand-in for the ad SDK's touch record (sdk.core.ads.data.TouchInfo, also used for
// adsdk.lib.ad.request.TouchInfo): last down and up points, raw (screen) and view-relative.
package sdk.core.ads.data;

public class TouchInfo {
    public int downRawX;
    public int downRawY;
    public int upRawX;
    public int upRawY;
    public int downX;
    public int downY;
    public int upX;
    public int upY;
}
