// Stand-in for the ad SDK's loaded native ad (app.ads.nativead.api): renders its material with
// the app's renderer into the ATNativeAdView; prepare reports the impression, makes the given
// views report clicks and adds a close button that reports the close.
package app.ads.nativead.api;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ads.sdk.render.NativeAdCallback;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;

import java.util.List;

public class NativeAd {
    private final ATAdInfo info;
    private final app.ads.sdk.nativead.model.NativeAd material;
    private NativeAdEventListener eventListener;
    private NativeAdCloseListener closeListener;

    public NativeAd(String placementId, app.ads.sdk.nativead.model.NativeAd material) {
        this.info = new ATAdInfo(placementId);
        this.material = material;
    }

    public void setEventListener(NativeAdEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setCloseListener(NativeAdCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public void renderAdView(ATNativeAdView adView,
                             NativeAdCallback<app.ads.sdk.nativead.model.NativeAd> render) {
        View view = render.createView(adView.getContext(), 0);
        render.bindView(view, material);
        adView.removeAllViews();
        adView.addView(view);
    }

    public void prepare(final ATNativeAdView adView, List<View> clickViews,
                        ViewGroup.LayoutParams closeParams) {
        for (View v : clickViews) {
            v.setOnClickListener(c -> {
                if (eventListener != null) eventListener.onClicked(adView, info);
            });
        }
        TextView close = new TextView(adView.getContext());
        close.setText("X");
        close.setTextColor(Color.GRAY);
        close.setContentDescription("Close ad");
        close.setOnClickListener(c -> {
            if (closeListener != null) closeListener.onCloseClick(adView, info);
        });
        adView.addView(close, closeParams != null ? closeParams : new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
        if (eventListener != null) eventListener.onImpressed(adView, info);
    }
}
