// Stand-in for the ad SDK's interstitial (app.ads.interstitial.api): load answers "no fill"
// through onLoadFail unless a test called AdFill.setFill(true). A loaded ad shows as an
// AdScreen: show and video start on show, a click on a tap, video end and close on close.
package app.ads.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.AdError;

import com.adsdk.core.api.AdFill;
import com.anythink.core.api.ATAdInfo;
import com.adsdk.core.api.AdScreen;

public class InterstitialAd {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean ready;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return ready;
    }

    public void load() {
        AdFill.post(() -> {
            if (AdFill.isFill()) {
                ready = true;
                if (listener != null) listener.onLoaded();
            } else if (listener != null) {
                listener.onLoadFail(AdError.noFill(placementId));
            }
        });
    }

    public void show(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        final ATAdInfo info = new ATAdInfo(placementId);
        AdScreen.show(activity, new AdScreen.Events() {
            @Override
            public void onClick() {
                if (listener != null) listener.onClicked(info);
            }

            @Override
            public void onClose() {
                if (listener != null) {
                    listener.onVideoEnd(info);
                    listener.onClose(info);
                }
            }
        });
        if (listener != null) {
            listener.onShow(info);
            listener.onVideoStart(info);
        }
    }
}
