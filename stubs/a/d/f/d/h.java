// Stand-in for the ad SDK's loaded native ad (a.d.f.d.h, obfuscated: A sets the event listener,
// y the close listener, w renders, u prepares): w renders the material with the app's renderer
// into the ATNativeAdView; u reports the impression, makes the given views report clicks and
// adds a close button that reports the close.
package a.d.f.d;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import a.d.d.c.b_2;

import app.ads.sdk.render.NativeAdCallback;

import com.anythink.nativead.api.ATNativeAdView;

import java.util.List;

public class h {
    private final b_2 info;
    private final app.ads.sdk.nativead.model.NativeAd material;
    private e_2 eventListener;
    private c_2 closeListener;

    public h(String placementId, app.ads.sdk.nativead.model.NativeAd material) {
        this.info = new b_2(placementId);
        this.material = material;
    }

    public void A(e_2 eventListener) {
        this.eventListener = eventListener;
    }

    public void y(c_2 closeListener) {
        this.closeListener = closeListener;
    }

    public void w(ATNativeAdView adView, NativeAdCallback<app.ads.sdk.nativead.model.NativeAd> render) {
        View view = render.createView(adView.getContext(), 0);
        render.bindView(view, material);
        adView.removeAllViews();
        adView.addView(view);
    }

    public void u(final ATNativeAdView adView, List<View> clickViews, ViewGroup.LayoutParams closeParams) {
        for (View v : clickViews) {
            v.setOnClickListener(c -> {
                if (eventListener != null) eventListener.d(adView, info);
            });
        }
        TextView close = new TextView(adView.getContext());
        close.setText("X");
        close.setTextColor(Color.GRAY);
        close.setContentDescription("Close ad");
        close.setOnClickListener(c -> {
            if (closeListener != null) closeListener.a(adView, info);
        });
        adView.addView(close, closeParams != null ? closeParams : new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
        if (eventListener != null) eventListener.f(adView, info);
    }
}
