// Stand-in for the ad SDK's internal error factory (sdk.core.ads.data).
package sdk.core.ads.data;

public final class AdErrorFactory {
    private AdErrorFactory() {
    }

    public static AdError create(String code, String desc) {
        return new AdError(code, desc);
    }
}
