// Stand-in for AnyThink's loaded native ad (com.anythink.nativead.api.NativeAd): renderAdView
// renders the material with the app's renderer into the ATNativeAdView; prepare reports the
// impression, makes the given views report clicks and adds a close button that reports the close.
package com.anythink.nativead.api;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.List;

public class NativeAd {
    private final ATAdInfo info;
    private final CustomNativeAd material;
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener closeListener;

    public NativeAd(String placementId, CustomNativeAd material) {
        this.info = new ATAdInfo(placementId);
        this.material = material;
    }

    public void setNativeEventListener(ATNativeEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener closeListener) {
        this.closeListener = closeListener;
    }

    public void renderAdView(ATNativeAdView adView, ATNativeAdRenderer<CustomNativeAd> render) {
        View view = render.createView(adView.getContext(), 0);
        render.renderAdView(view, material);
        adView.removeAllViews();
        adView.addView(view);
    }

    public void prepare(final ATNativeAdView adView, List<View> clickViews,
                        ViewGroup.LayoutParams closeParams) {
        for (View v : clickViews) {
            v.setOnClickListener(c -> {
                if (eventListener != null) eventListener.onAdClicked(adView, info);
            });
        }
        TextView close = new TextView(adView.getContext());
        close.setText("X");
        close.setTextColor(Color.GRAY);
        close.setContentDescription("Close ad");
        close.setOnClickListener(c -> {
            if (closeListener != null) closeListener.onAdCloseButtonClick(adView, info);
        });
        adView.addView(close, closeParams != null ? closeParams : new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
        if (eventListener != null) eventListener.onAdImpressed(adView, info);
    }
}
