// Stand-in for AnyThink's full-screen ad banner (com.anythink.basead.ui.BannerView): a strip at
// the bottom of the ad's root with the offer's banner image and a close button. A tap on the
// strip reports a click; close removes it and reports the close.
package com.anythink.basead.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.anythink.core.common.res.ImageLoader;
import com.anythink.core.common.res.ResourceEntry;

import sdk.core.common.offer.OfferModels.AdOffer;

public class BannerView extends FrameLayout {
    public interface BannerListener {
        void onBannerClick();

        void onBannerClose();
    }

    public BannerView(RelativeLayout root, AdOffer adOffer, int orientation,
                      final BannerListener listener) {
        super(root.getContext());
        Context context = root.getContext();
        setBackgroundColor(Color.WHITE);
        final ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView close = new TextView(context);
        close.setText("X");
        close.setTextColor(Color.DKGRAY);
        close.setContentDescription("Close banner");
        close.setPadding(dp(8), dp(4), dp(8), dp(4));
        close.setOnClickListener(v -> {
            root.removeView(this);
            listener.onBannerClose();
        });
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
        setOnClickListener(v -> listener.onBannerClick());

        // A landscape banner is a centred card; a portrait one spans the width.
        boolean landscape = orientation == Configuration.ORIENTATION_LANDSCAPE;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                landscape ? dp(360) : ViewGroup.LayoutParams.MATCH_PARENT, dp(80));
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        root.addView(this, lp);

        final String url = adOffer.getBannerUrl();
        ImageLoader.getInstance(context).load(new ResourceEntry(1, url), 0, 0,
                new ImageLoader.ImageLoaderListener() {
                    @Override
                    public void onSuccess(String loadedUrl, Bitmap bitmap) {
                        image.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onFail(String loadedUrl, String message) {
                    }
                });
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
