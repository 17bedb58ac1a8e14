// Stand-in for AnyThink's interstitial (com.anythink.interstitial.api.ATInterstitial): load
// answers "no fill" through onInterstitialAdLoadFail unless a test called AdFill.setFill(true).
// A loaded ad shows as an AdScreen: show and video start on show, a click on a tap, video end
// and close on close.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.adsdk.core.api.AdFill;
import com.adsdk.core.api.AdScreen;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;
    private boolean ready;

    /**
     * The context is ignored in this stub and only the placement id is kept, whereas AnyThink's
     * interstitial uses the context to load and show the ad.
     */
    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return ready;
    }

    public void load() {
        AdFill.post(() -> {
            if (AdFill.isFill()) {
                ready = true;
                if (listener != null) listener.onInterstitialAdLoaded();
            } else if (listener != null) {
                listener.onInterstitialAdLoadFail(AdError.noFill(placementId));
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
                if (listener != null) listener.onInterstitialAdClicked(info);
            }

            @Override
            public void onClose() {
                if (listener != null) {
                    listener.onInterstitialAdVideoEnd(info);
                    listener.onInterstitialAdClose(info);
                }
            }
        });
        if (listener != null) {
            listener.onInterstitialAdShow(info);
            listener.onInterstitialAdVideoStart(info);
        }
    }
}
