// Stand-in for the ad SDK's internal error (sdk.core.ads.data.AdError, also used for
// sdk.core.basead.error.AdError): a code and a description.
package sdk.core.ads.data;

public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", desc=" + desc + "}";
    }
}
