// Stand-in for the ad SDK's click-through loader (adsdk.lib.ad.AdManager.AdLoader): a load
// answers onLoadFailed ("no fill") unless a test called com.adsdk.core.api.AdFill.setFill(true),
// then onLoadSuccess; the answer is posted on the main looper and dropped once cancelled.
package adsdk.lib.ad;

import android.content.Context;

import com.adsdk.core.api.AdFill;

import sdk.core.ads.data.AdRequest;
import sdk.core.common.offer.OfferModels.AdOffer;
import sdk.core.common.offer.OfferModels.AdSlot;

public final class AdManager {
    private AdManager() {
    }

    public static class AdLoader {
        public interface AdLoadListener {
            void onLoadSuccess();

            void onLoadFailed();

            void onPlaybackStateChanged(boolean isPlaying);
        }

        private boolean cancelled;

        public AdLoader(Context context, AdSlot adSlot, AdOffer adOffer) {
        }

        public void load(AdRequest request, final AdLoadListener listener) {
            AdFill.post(() -> {
                if (cancelled) {
                    return;
                }
                if (AdFill.isFill()) {
                    listener.onLoadSuccess();
                } else {
                    listener.onLoadFailed();
                }
            });
        }

        public void cancel() {
            cancelled = true;
        }
    }
}
