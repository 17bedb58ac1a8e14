// Stand-in for the ad SDK's full-screen ad callbacks (sdk.core.ads.callback.AdCallbacks).
package sdk.core.ads.callback;

import com.anythink.basead.entity.OfferError;

public final class AdCallbacks {
    private AdCallbacks() {
    }

    public interface Callback {
        void onAdPrepared();

        void onAdShow();

        void onAdClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoPlayEnd();

        void onVideoError(OfferError adError);

        void onPlaybackStateChanged(boolean playing);
    }
}
