// Stand-in for the ad SDK's error (app.ads.core.api): a code and a description.
package app.ads.core.api;

import com.adsdk.core.api.AdFill;

public class AdError {
    private final String code;
    private final String description;

    public AdError(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public static AdError noFill(String placementId) {
        return new AdError(AdFill.NO_FILL, "no ad for placement " + placementId);
    }

    public String getDescription() {
        return description;
    }

    public String getFullMessage() {
        return "code: " + code + ", desc: " + description;
    }
}
