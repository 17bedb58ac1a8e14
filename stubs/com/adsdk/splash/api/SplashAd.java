// Stand-in for the ad SDK's splash ad (com.adsdk.splash.api, also used for modules.ads): load
// answers "no fill" through onNoAdError unless a test called AdFill.setFill(true). A filled ad
// shows a plain view in the container; a tap reports a click, and it dismisses itself after
// SHOW_MS.
package com.adsdk.splash.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.adsdk.core.api.AdConfig;
import com.anythink.core.api.AdError;
import com.adsdk.core.api.AdFill;
import com.anythink.core.api.ATAdInfo;

import java.util.HashSet;
import java.util.Set;

public class SplashAd {
    public static final long SHOW_MS = 5000;

    /** Placements for which a preload got a fill that no ad has shown yet. */
    private static final Set<String> preloaded = new HashSet<>();

    private final String placementId;
    private SplashAdListener listener;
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

    public SplashAd(Context context, ViewGroup container, String placementId, AdConfig config,
                    SplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public static void preload(Context context, final String placementId, AdConfig config) {
        AdFill.post(new Runnable() {
            @Override
            public void run() {
                if (AdFill.isFill()) {
                    preloaded.add(placementId);
                }
            }
        });
    }

    public boolean isReady() {
        return loaded || preloaded.contains(placementId);
    }

    public void load() {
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
        if (!isReady() || adView != null) {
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

    public void destroy() {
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
