// Stand-in for the ad SDK's loaded native ad data (sdk.core.basead.loader.NativeAdInfo).
package sdk.core.basead.loader;

public class NativeAdInfo {
    public final String placementId;
    public final int format;

    public NativeAdInfo(String placementId, int format) {
        this.placementId = placementId;
        this.format = format;
    }
}
