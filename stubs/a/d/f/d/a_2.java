// Stand-in for the ad SDK's native ad loader (a.d.f.d.a_2, obfuscated: d sets the local extras,
// c loads, a hands out the loaded ad once): a load answers "no fill" through f_2.b unless a test
// called AdFill.setFill(true); a fill holds one ad whose title is the placement id.
package a.d.f.d;

import android.content.Context;

import a.d.d.c.o;

import com.adsdk.core.api.AdFill;

import java.util.Map;

public class a_2 {
    private final String placementId;
    private final f_2 listener;
    private Map<String, Object> localExtra;
    private h nativeAd;

    public a_2(Context context, String placementId, f_2 listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void d(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void c() {
        AdFill.post(() -> {
            if (AdFill.isFill()) {
                nativeAd = new h(placementId, new app.ads.sdk.nativead.model.NativeAd(placementId));
                if (listener != null) listener.a();
            } else if (listener != null) {
                listener.b(o.noFill(placementId));
            }
        });
    }

    public h a() {
        h ad = nativeAd;
        nativeAd = null;
        return ad;
    }
}
