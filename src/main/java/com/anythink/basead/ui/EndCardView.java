/*
 * Builds a full-size end card inside a given container: a blurred background fills the view, a
 * sharp card image of the given size sits in the centre, a close button sits at the top right, and
 * an optional icon sits at the bottom right. The constructor builds the children, inserts the card
 * at index 0 of the container, and then starts loading the card image. When that image loads, the
 * same bitmap is shown sharp and, blurred, as the background. Taps on the close button go to
 * onCloseClick, and other taps on the card go to onCardClick.
 */
package com.anythink.basead.ui;

import sdk.core.common.offer.OfferModels.AdOffer;
import com.anythink.core.common.res.ImageLoader;
import com.anythink.core.common.res.ResourceEntry;
import com.anythink.core.common.utils.BitmapUtil;
import com.anythink.core.common.utils.CommonUtil;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.anythink.basead.ui.component.RoundImageView;
import com.anythink.basead.ui.util.ViewShapeUtil;

public class EndCardView extends RelativeLayout {

    private RoundImageView blurredImage;

    private ImageView cardImage;
    private ImageView iconImage;

    /**
     * Fixed child positions set the drawing order: background at the bottom (0), then card, close
     * button, and icon on top (3).
     */
    private int primaryIndex = 0;
    private int secondaryIndex = 1;
    private int closeIndex = 2;
    private int iconIndex = 3;

    /**
     * Size of the centred card image in pixels; the card image is also requested at this size.
     */
    private int cardWidth;
    private int cardHeight;

    private EndCardListener listener;

    public EndCardView(ViewGroup container,
                       int cardWidth,
                       int cardHeight,
                       final AdOffer adOffer,
                       boolean isShowIcon,
                       EndCardListener listener) {
        super(container.getContext());

        this.listener = listener;
        this.cardWidth = cardWidth;
        this.cardHeight = cardHeight;

        setupViews(adOffer, isShowIcon);
        attachTo(container);
        loadCardImage(adOffer);
    }

    private void setupViews(AdOffer adOffer, boolean isShowIcon) {
        blurredImage = new RoundImageView(getContext());
        blurredImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cardImage = new RoundImageView(getContext());
        LayoutParams blurredLp = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        LayoutParams contentLp = new LayoutParams(
                cardWidth,
                cardHeight);
        contentLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Indices must be added in ascending order, because addView with an index larger than the
        // current child count fails.
        addView(blurredImage, primaryIndex, blurredLp);
        addView(cardImage, secondaryIndex, contentLp);

        addCloseButton();
        if (isShowIcon) {
            loadIcon(adOffer);
        }

        // The image children have no click listeners of their own, so taps on them reach this
        // listener; the close button's own listener keeps its taps from doing so.
        setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                if (listener != null) {
                    listener.onCardClick();
                }
            }
        });
    }

    private void addCloseButton() {
        // During construction only two children exist, so nothing is removed here; a call made
        // after the button already exists would replace it.
        if (getChildAt(closeIndex) != null) {
            removeViewAt(closeIndex);
        }
        ImageView closeButton = new ImageView(getContext());
        closeButton.setImageResource(CommonUtil.getResId(getContext(),
                "myoffer_video_close",
                "drawable"));
        // The size is converted from dp to pixels and truncated; for example, at density 2.0, 29
        // dp becomes 58 px, and the corner radius of 29 px makes the button a circle.
        int size = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                29.0F,
                getContext().getResources().getDisplayMetrics());
        int verticalPadding = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                30.0F,
                getContext().getResources().getDisplayMetrics());
        int rightPadding = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                19.0F,
                getContext().getResources().getDisplayMetrics());
        LayoutParams lp = new LayoutParams(size, size);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.rightMargin = rightPadding;
        lp.topMargin = verticalPadding;
        addView(closeButton, closeIndex, lp);
        ViewShapeUtil.setCornerRadius(closeButton, size / 2);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                if (listener != null) {
                    listener.onCloseClick();
                }
            }
        });
    }

    private void loadIcon(final AdOffer adOffer) {
        iconImage = new RoundImageView(getContext());
        LayoutParams iconLp = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        iconLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        iconLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The icon view is added even when the URL is empty, in which case it stays blank.
        addView(iconImage, iconIndex, iconLp);
        final String iconUrl = adOffer.getIconUrl();
        if (!TextUtils.isEmpty(iconUrl)) {
            ViewGroup.LayoutParams lp = iconImage.getLayoutParams();
            // Both values are the WRAP_CONTENT constant (-2), not pixel sizes, and are passed to
            // the loader as is.
            int width = lp.width;
            int height = lp.height;
            ImageLoader.getInstance(getContext()).load(
                    new ResourceEntry(1, iconUrl),
                    width,
                    height,
                    new ImageLoader.ImageLoaderListener() {
                        @Override
                        public void onSuccess(String url, Bitmap bitmap) {
                            // Ignores results for any other URL, so only the bitmap this view
                            // asked for is shown.
                            if (TextUtils.equals(url, iconUrl)) {
                                iconImage.setImageBitmap(bitmap);
                            }
                        }

                        @Override
                        public void onFail(String url, String message) {
                            //Do nothing
                        }
                    });
        }
    }

    private void loadCardImage(final AdOffer adOffer) {
        try {
            ImageLoader.getInstance(getContext()).load(
                    new ResourceEntry(1, adOffer.getImageUrl()),
                    cardWidth,
                    cardHeight,
                    new ImageLoader.ImageLoaderListener() {

                        @Override
                        public void onSuccess(String url, Bitmap bitmap) {
                            if (TextUtils.equals(url, adOffer.getImageUrl())) {
                                cardImage.setImageBitmap(bitmap);
                                final Bitmap sourceBitmap = bitmap;
                                // The background is a blurred copy of the same bitmap, so it only
                                // appears if the card image loads.
                                Bitmap blurredBitmap = BitmapUtil.blurBitmap(getContext(),
                                        sourceBitmap);
                                blurredImage.setImageBitmap(blurredBitmap);
                            }
                        }

                        @Override
                        public void onFail(String url, String message) {

                        }
                    });
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void attachTo(ViewGroup container) {
        // For example, a container holding [A, B] becomes [card, B], while a container holding
        // only [B] becomes [card, B] without any removal; in both cases the card lies beneath the
        // remaining child.
        if (container.getChildCount() == 2) {
            container.removeViewAt(0);
        }
        container.addView(this, 0, new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
    }

    public interface EndCardListener {
        void onCloseClick();

        void onCardClick();
    }

    @Override public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
