// Stand-in for the ad SDK's internal native loader (sdk.core.basead.loader.NativeAdLoader): a
// load answers "no fill" through onNativeAdLoadError unless a test called
// com.adsdk.core.api.AdFill.setFill(true); a fill is one NativeAdInfo for the slot's placement.
package sdk.core.basead.loader;

import android.content.Context;

import com.adsdk.core.api.AdFill;

import sdk.core.ads.data.AdErrorFactory;
import sdk.core.basead.listener.NativeAdLoadListener;
import sdk.core.common.entity.BaseAdParams;

public class NativeAdLoader {
    private final int format;
    private final String placementId;

    public NativeAdLoader(Context context, int format, BaseAdParams.AdSlot slot) {
        this.format = format;
        this.placementId = slot != null ? slot.placementId : null;
    }

    public void load(final NativeAdLoadListener listener) {
        AdFill.post(() -> {
            if (AdFill.isFill()) {
                listener.onNativeAdLoaded(new NativeAdInfo(placementId, format));
            } else {
                listener.onNativeAdLoadError(AdErrorFactory.create(AdFill.NO_FILL,
                        "no ad for placement " + placementId));
            }
        });
    }
}
