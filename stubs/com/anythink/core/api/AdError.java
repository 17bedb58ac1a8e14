// Stand-in for AnyThink's error (com.anythink.core.api.AdError): getCode() is the code, getDesc()
// the description, getFullErrorInfo() the full message with the code.
package com.anythink.core.api;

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

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return description;
    }

    public String getFullErrorInfo() {
        return "code: " + code + ", desc: " + description;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + description + "}";
    }
}
