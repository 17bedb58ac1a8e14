// Stand-in for the ad SDK's error (a.d.d.c.o, obfuscated): c() is the description, f() the full
// message with the code.
package a.d.d.c;

import com.adsdk.core.api.AdFill;

public class o {
    private final String code;
    private final String description;

    public o(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public static o noFill(String placementId) {
        return new o(AdFill.NO_FILL, "no ad for placement " + placementId);
    }

    public String c() {
        return description;
    }

    public String f() {
        return "code: " + code + ", desc: " + description;
    }
}
