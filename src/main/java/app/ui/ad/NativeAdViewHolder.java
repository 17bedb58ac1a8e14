/*
 * Renders native ads from the ad SDK into a single reusable native_ad_item view. createView
 * supplies that container, and renderAdView fills it. renderAdView first resets the view. It then
 * either shows only the media view for express ads, or fills the icon, ad-choice logo, media or
 * main image, title, description, call to action and source itself. While rendering it rebuilds
 * clickableViews, which getClickableViews exposes so the listed views match the current ad.
 */
package app.ui.ad;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeImageView;
import com.velvitix.health.R;

import java.util.ArrayList;
import java.util.List;

public class NativeAdViewHolder implements ATNativeAdRenderer<CustomNativeAd> {
    /**
     * Used to build the fallback icon and main image views; createView uses its own context
     * parameter instead.
     */
    public Context context;

    public View adView;
    public int position;

    /**
     * Cleared at the start of every renderAdView, so it only holds the views of the most recent
     * ad.
     */
    public List<View> clickableViews = new ArrayList<>();

    public NativeAdViewHolder(Context activity) {
        context = activity;
    }

    @Override
    public View createView(Context context, int position) {

        if (adView == null) {
            // Inflated once and reused for every later ad on this holder; passing no parent leaves
            // layout params to whoever adds it.
            adView = LayoutInflater.from(context).inflate(R.layout.native_ad_item, null);
        }

        this.position = position;

        // A view can have only one parent, so it is detached from its previous container before
        // being returned for a new one.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        return adView;
    }

    public List<View> getClickableViews() {
        return clickableViews;
    }

    @Override
    public void renderAdView(View view, CustomNativeAd nativeAd) {

        clickableViews.clear();

        TextView titleView = (TextView) view.findViewById(R.id.native_ad_title);
        TextView desView = (TextView) view.findViewById(R.id.native_ad_desc);
        TextView ctaView = (TextView) view.findViewById(R.id.native_ad_install_btn);
        TextView fromView = (TextView) view.findViewById(R.id.native_ad_from);
        FrameLayout mediaView = (FrameLayout) view.findViewById(R.id.native_ad_content_image_area);
        FrameLayout iconView = (FrameLayout) view.findViewById(R.id.native_ad_image);
        ATNativeImageView logoImageView = view.findViewById(R.id.native_ad_logo);

        // Texts, containers and the logo are wiped first so nothing from the previously rendered
        // ad survives on the reused view.
        titleView.setText("");
        desView.setText("");
        ctaView.setText("");
        fromView.setText("");

        titleView.setText("");
        mediaView.removeAllViews();
        iconView.removeAllViews();
        logoImageView.setImageDrawable(null);

        View mediaDispalyView = nativeAd.getAdMediaView(mediaView, mediaView.getWidth());
        // Express ads come as one ready-made view, so the self-rendered parts are hidden and only
        // the media view is added.
        if (nativeAd.isNativeExpress()) {
            titleView.setVisibility(View.GONE);
            desView.setVisibility(View.GONE);
            ctaView.setVisibility(View.GONE);
            logoImageView.setVisibility(View.GONE);
            iconView.setVisibility(View.GONE);

            if (mediaDispalyView.getParent() != null) {
                ((ViewGroup) mediaDispalyView.getParent()).removeView(mediaDispalyView);
            }
            mediaView.addView(mediaDispalyView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            return;
        }

        // Visibility is restored because an earlier express ad may have hidden these views on the
        // same reused layout.
        titleView.setVisibility(View.VISIBLE);
        desView.setVisibility(View.VISIBLE);
        ctaView.setVisibility(View.VISIBLE);
        logoImageView.setVisibility(View.VISIBLE);
        iconView.setVisibility(View.VISIBLE);

        View adIconView = nativeAd.getAdIconView();

        ATNativeImageView icon = new ATNativeImageView(context);
        // Without an SDK icon view, a fallback image view loads the icon URL and is made
        // clickable; an SDK-supplied icon view is added but not put in clickableViews.
        if (adIconView == null) {
            iconView.addView(icon);
            icon.setImage(nativeAd.getIconImageUrl());
            clickableViews.add(icon);

        } else {
            iconView.addView(adIconView);
        }

        // The ad-choice logo is only set when a URL is present; otherwise it stays cleared from
        // the reset above.
        if (!TextUtils.isEmpty(nativeAd.getAdChoiceIconUrl())) {
            logoImageView.setImage(nativeAd.getAdChoiceIconUrl());
        }


        if (mediaDispalyView != null) {

            // The SDK's media view may still sit in an earlier container, and adding a view that
            // already has a parent would throw.
            if (mediaDispalyView.getParent() != null) {

                ((ViewGroup) mediaDispalyView.getParent()).removeView(mediaDispalyView);
            }

            mediaView.addView(mediaDispalyView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        } else {
            // With no media view, a main image loaded from its URL fills the area instead, and
            // unlike the media view it is registered as clickable.
            ATNativeImageView mainImageView = new ATNativeImageView(context);
            mainImageView.setImage(nativeAd.getMainImageUrl());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            mainImageView.setLayoutParams(params);
            mediaView.addView(mainImageView, params);

            clickableViews.add(mainImageView);
        }

        titleView.setText(nativeAd.getTitle());
        desView.setText(nativeAd.getDescriptionText());

        ctaView.setText(nativeAd.getCallToActionText());

        // The source line is shown only for a non-empty value and hidden otherwise, so an empty
        // source leaves no blank row.
        if (!TextUtils.isEmpty(nativeAd.getAdFrom())) {
            fromView.setText(nativeAd.getAdFrom() != null ? nativeAd.getAdFrom() : "");
            fromView.setVisibility(View.VISIBLE);
        } else {
            fromView.setVisibility(View.GONE);
        }

        // Title, description and call to action are always clickable for self-rendered ads, added
        // after any icon or image view.
        clickableViews.add(titleView);
        clickableViews.add(desView);
        clickableViews.add(ctaView);
    }
}
