// Stand-in for AnyThink's splash ad (com.anythink.splashad.api.ATSplashAd): loadAd answers
// "no fill" through onNoAdError unless a test called AdFill.setFill(true). A filled ad shows a
// plain view in the container; a tap reports a click, and it dismisses itself after SHOW_MS.
// preload is the stand-in's name for a fill kept for a later ad of the same placement.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.adsdk.core.api.AdFill;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATMediationRequestInfo;
import com.anythink.core.api.AdError;

import java.util.HashSet;
import java.util.Set;

public class ATSplashAd {
    public static final long SHOW_MS = 5000;

    /** Placements for which a preload got a fill that no ad has shown yet. */
    private static final Set<String> preloaded = new HashSet<>();

    private final String placementId;
    private ATSplashAdListener listener;
    private boolean loaded;
    private View adView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismiss = new Runnable() {
        @Override
        public void run() {
            removeAdView();
            if (listener != null) {
                listener.onAdDismiss(new ATAdInfo(placementId));
            }
        }
    };

    /**
     * In this stub the context, container and request info are ignored and only the placement id
     * and listener are kept, whereas AnyThink's splash loads through them.
     */
    public ATSplashAd(Context context, ViewGroup container, String placementId,
                      ATMediationRequestInfo requestInfo, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public static void preload(Context context, final String placementId,
                               ATMediationRequestInfo requestInfo) {
        AdFill.post(new Runnable() {
            @Override
            public void run() {
                if (AdFill.isFill()) {
                    preloaded.add(placementId);
                }
            }
        });
    }

    public boolean isAdReady() {
        return loaded || preloaded.contains(placementId);
    }

    public void loadAd() {
        AdFill.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (AdFill.isFill()) {
                    loaded = true;
                    listener.onAdLoaded();
                } else {
                    listener.onNoAdError(AdError.noFill(placementId));
                }
            }
        });
    }

    /** Shows a loaded ad in the container; does nothing when no ad is ready or one is showing. */
    public void show(Activity activity, ViewGroup container) {
        if (!isAdReady() || adView != null) {
            return;
        }
        loaded = false;
        preloaded.remove(placementId);
        TextView view = new TextView(activity);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        view.setTextColor(Color.BLACK);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClick(new ATAdInfo(placementId));
                }
            }
        });
        adView = view;
        container.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onAdShow(new ATAdInfo(placementId));
        }
        handler.postDelayed(dismiss, SHOW_MS);
    }

    /** The SDK's own spelling. */
    public void onDestory() {
        handler.removeCallbacks(dismiss);
        removeAdView();
        listener = null;
    }

    private void removeAdView() {
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
    }
}
