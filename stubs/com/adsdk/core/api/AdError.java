// Stand-in for the ad SDK's error (com.adsdk.core.api.AdError, also used for modules.ads):
// a code and a message.
package com.adsdk.core.api;

public class AdError {
    private final String code;
    private final String message;

    public AdError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public static AdError noFill(String placementId) {
        return new AdError(AdFill.NO_FILL, "no ad for placement " + placementId);
    }

    public String getCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + "}";
    }
}
