// Stand-in for AnyThink's reward video (com.anythink.rewardvideo.api.ATRewardVideoAd): load
// answers "no fill" through onRewardedVideoAdFailed unless a test called AdFill.setFill(true).
// A loaded ad shows as an AdScreen: play start on show, a click on a tap, then play end, reward
// and close on close.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.adsdk.core.api.AdFill;
import com.adsdk.core.api.AdScreen;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready;

    /**
     * The context is ignored in this stub and only the placement id is kept, whereas AnyThink's
     * reward video uses the context to load and show the ad.
     */
    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return ready;
    }

    public void load() {
        AdFill.post(() -> {
            if (AdFill.isFill()) {
                ready = true;
                if (listener != null) listener.onRewardedVideoAdLoaded();
            } else if (listener != null) {
                listener.onRewardedVideoAdFailed(AdError.noFill(placementId));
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
                if (listener != null) listener.onRewardedVideoAdPlayClicked(info);
            }

            @Override
            public void onClose() {
                if (listener != null) {
                    listener.onRewardedVideoAdPlayEnd(info);
                    listener.onReward(info);
                    listener.onRewardedVideoAdClosed(info);
                }
            }
        });
        if (listener != null) listener.onRewardedVideoAdPlayStart(info);
    }
}
