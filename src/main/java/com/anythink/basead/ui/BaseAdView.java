/*
 * Base class for ad views that keeps the slot, offer and unit id, and has subclasses build their
 * content in initViews, which the four-argument constructor calls. Touch coordinates recorded in
 * dispatchTouchEvent are copied into the TouchInfo attached to each request that loadAd sends, and
 * loader callbacks come back through the overridable hooks. onAdClick and trackImpression are each
 * guarded by a flag, so each acts once per instance. release cancels the loader and countdown and
 * clears the slot and offer.
 */
package com.anythink.basead.ui;

import adsdk.lib.ad.AdManager.AdLoader;
import adsdk.lib.ad.countdown.CountdownCallback;
import adsdk.lib.ad.countdown.CountdownTimer;
import adsdk.lib.ad.launch.app.AppJumpHandler;
import sdk.core.ads.data.AdRequest;
import sdk.core.ads.data.TouchInfo;
import adsdk.lib.ad.tracking.ImpressionTracking.ImpressionReporter;
import adsdk.lib.ad.tracking.LandingPages.LandingPageHandler;
import adsdk.lib.common.offer.Launchers.UrlOpener;
import sdk.core.common.offer.OfferModels.AdOffer;
import sdk.core.common.offer.OfferModels.AdSlot;
import adsdk.lib.common.offer.Offers.DeepLinkOffer;
import sdk.core.common.offer.OfferModels.LandingPageOffer;
import adsdk.lib.common.offer.Offers.ShowOffer;
import adsdk.lib.common.offer.Offers.UrlOffer;
import adsdk.lib.common.stats.StatsReporter;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public abstract class BaseAdView extends RelativeLayout {

    public AdSlot adSlot;
    public AdOffer adOffer;
    public String unitId;

    public CountdownTimer countdown;
    public AdLoader adLoader;

    /**
     * Set by the first onAdClick and never reset in this class, so later clicks are ignored even
     * after release.
     */
    public boolean clickHandled;
    /**
     * Set by the first trackImpression and never reset, so an instance reports at most one
     * impression.
     */
    public boolean impressionTracked;

    /**
     * Raw values are screen coordinates; the values below are relative to this view; all stay 0
     * until the first touch arrives.
     */
    public int downRawX;
    public int downRawY;
    public int upRawX;
    public int upRawY;

    public int downX;
    public int downY;
    public int upX;
    public int upY;

    /**
     * <pre>
     * 开启倒计时，倒计时结束后执行回调
     * </pre>
     *
     * @param delay    倒计时时长，不大于0时使用默认时长
     * @param callback 倒计时结束回调
     */
    public final void showWithDelay(int delay, Runnable callback) {
        // For example, showWithDelay(5, cb) uses a length of 5, while 0 or a negative value (as
        // showImmediately passes) uses the timer's default.
        if (delay > 0) {
            countdown = new CountdownTimer(getContext(), delay);
        } else {
            countdown = new CountdownTimer(getContext());
        }
        // Each call replaces the countdown field, and release cancels only the timer stored there.
        countdown.start(this, new CountdownCallback() {
            @Override public void onCountdownFinished() {
                // A null callback is allowed; the countdown then finishes with no action.
                if (null != callback) {
                    callback.run();
                }
            }
        });
    }

    /**
     * <pre>
     * 使用默认倒计时时长开启倒计时
     * </pre>
     *
     * @param callback 倒计时结束回调
     */
    public final void showImmediately(Runnable callback) {
        showWithDelay(0, callback);
    }

    public BaseAdView(Context context, AdSlot adSlot, AdOffer adOffer) {
        // Delegates with an empty unit id so that initViews still runs.
        this(context, adSlot, adOffer, "");
    }

    public BaseAdView(Context context, AdSlot adSlot, AdOffer adOffer, String unitId) {
        super(context);
        this.adSlot = adSlot;
        this.adOffer = adOffer;
        this.unitId = unitId;

        // This runs inside the superclass constructor chain, before the subclass's own field
        // initializers and constructor body, so subclass fields set there are not yet assigned.
        initViews();
    }

    /**
     * Skips initViews and leaves adSlot, adOffer and unitId null.
     */
    public BaseAdView(Context context) {
        super(context);
    }

    /**
     * <pre>
     * 子类来初始化view
     * </pre>
     */
    public abstract void initViews();

    /**
     * <pre>
     * 构建请求并加载广告
     * </pre>
     */
    public void loadAd() {
        // Created once and reused; after release nulls it, the next loadAd builds a new loader
        // from the current slot and offer.
        if (adLoader == null) {
            adLoader = new AdLoader(getContext(), adSlot, adOffer);
        }
        AdRequest request = createRequest();
        // Uses the last recorded gesture, or all zeros if the view was never touched.
        request.touchInfo = createTouchInfo();
        adLoader.load(request, new AdLoader.AdLoadListener() {
            @Override
            public void onLoadSuccess() {
                BaseAdView.this.onLoadSuccess();
            }

            @Override
            public void onLoadFailed() {
                BaseAdView.this.onLoadFailed();
            }

            @Override
            public void onPlaybackStateChanged(boolean isPlaying) {
                BaseAdView.this.onPlaybackStateChanged(isPlaying);
            }
        });
        // Called as soon as load returns, regardless of whether the load later succeeds or fails.
        onAdPrepared();
    }

    public abstract void onAdPrepared();

    /**
     * <pre>
     * 子类来实现，处理成功点击的后续操作
     * </pre>
     */
    public abstract void onAdClicked();

    public abstract void onPlaybackStateChanged(boolean isStart);

    public void onLoadSuccess() {
        // Do Nothing
    }

    public void onLoadFailed() {
        // Do Nothing
    }

    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        // 记录按下和抬起（或取消）时的坐标
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = (int) ev.getRawX();
                downRawY = (int) ev.getRawY();
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                upRawX = (int) ev.getRawX();
                upRawY = (int) ev.getRawY();
                upX = (int) ev.getX();
                upY = (int) ev.getY();
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * synchronized together with the flag means only the first call does anything. Deep-link
     * offers are opened by AppJumpHandler; landing-page offers are opened under a key built from
     * app id and slot id; any other offer type skips both, but onAdClicked still runs.
     */
    public final synchronized void onAdClick() {
        if (clickHandled) return;

        clickHandled = true;

        if (adOffer instanceof DeepLinkOffer) {
            AppJumpHandler.getInstance(getContext()).openDeepLink((DeepLinkOffer) adOffer);
        } else if (adOffer instanceof LandingPageOffer) {
            LandingPageHandler.getInstance()
                    .open(getContext(),
                            LandingPageHandler.buildKey(adSlot.appId, adSlot.slotId),
                            adOffer,
                            adSlot.extra);
        }
        onAdClicked();
    }

    public final void trackImpression() {
        if (impressionTracked) return;

        impressionTracked = true;

        // The ShowOffer and UrlOffer checks are independent, so an offer matching both types goes
        // through both branches.
        if (adOffer instanceof ShowOffer) {
            ImpressionReporter.getInstance()
                    .report(getContext(), ImpressionReporter.getInstance().buildParams(adSlot));
        }

        // Any error in the UrlOffer branch is swallowed, and because the flag is already set, the
        // branch is never retried.
        try {
            if (adOffer instanceof UrlOffer) {
                StatsReporter.getInstance().report(adSlot.slotId, 66);
                UrlOpener.getInstance().open(getContext(), ((UrlOffer) this.adOffer).getUrl());
            }
        } catch (Throwable e) {
            // Do Nothing
        }
    }

    public void release() {
        // Each reference is cancelled and then nulled, so calling release again does nothing more.
        if (adLoader != null) {
            adLoader.cancel();
            adLoader = null;
        }
        if (countdown != null) {
            countdown.cancel();
            countdown = null;
        }

        adSlot = null;
        adOffer = null;
    }

    /**
     * <pre>
     * 构建广告请求，带上当前视图的宽高
     * </pre>
     */
    public AdRequest createRequest() {
        // getWidth and getHeight return 0 if the view has not been laid out yet.
        AdRequest req = new AdRequest(adSlot.placementId, "");
        req.width = getWidth();
        req.height = getHeight();
        return req;
    }

    /**
     * Copies the eight coordinates into a new object, so later touches do not change a request
     * that has already been built.
     */
    public final TouchInfo createTouchInfo() {
        TouchInfo info = new TouchInfo();
        info.downRawX = downRawX;
        info.downRawY = downRawY;
        info.upRawX = upRawX;
        info.upRawY = upRawY;
        info.downX = downX;
        info.downY = downY;
        info.upX = upX;
        info.upY = upY;
        return info;
    }
}
