// Stand-in for the ad SDK's ad info (a.d.d.c.b_2, obfuscated): which placement an event is about.
package a.d.d.c;

public class b_2 {
    private final String placementId;

    public b_2(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String toString() {
        return "AdInfo{placementId=" + placementId + "}";
    }
}
