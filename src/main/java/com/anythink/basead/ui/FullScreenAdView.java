/*
 * Runs a full-screen ad that either plays the offer's video or shows an end card, reports tracking
 * events and forwards callbacks to a listener. init picks the first screen from the format, the
 * creative type and the showEndCard flag. PlayerView callbacks then report progress and marks,
 * show the banner at a set position, and switch to the end card when the video completes or is
 * closed. Clicks go through loadAd, which is blocked by ignoreClick and shows an overlay until
 * onLoadSuccess or onLoadFailed. setListener, setIsShowEndCard and setShowBannerTime must run
 * before init, because init reads the flag and starts the callbacks.
 */
package com.anythink.basead.ui;

import sdk.core.ads.AdTracking.EventReporter;
import sdk.core.ads.callback.AdCallbacks;
import com.anythink.basead.entity.OfferError;
import com.anythink.basead.entity.OfferErrorCode;
import sdk.core.ads.data.AdRequest;
import sdk.core.ads.data.VideoEndRecord;
import sdk.core.common.offer.OfferModels.AdOffer;
import sdk.core.common.offer.OfferModels.AdSetting;
import sdk.core.common.offer.OfferModels.AdSlot;
import sdk.core.common.offer.OfferModels.LandingPageOffer;
import sdk.core.common.offer.util.AdLog;
import com.anythink.core.common.utils.CommonUtil;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 全屏广告view
 */

public class FullScreenAdView extends BaseAdView {

    public static final String TAG = FullScreenAdView.class.getSimpleName();

    /**
     * Child views are built on demand inside rootLayout, which init looks up, so every show method
     * needs init to have run first.
     */
    private RelativeLayout rootLayout;
    private PlayerView playerView;
    private EndCardView endCardView;
    private BannerView bannerView;
    private Overlay overlay;

    private int orientation;
    private int format;

    private int screenWidth;
    private int screenHeight;

    /**
     * Set once in init from canPlayVideo; when true, the end card gets no close button and the
     * banner is added next to it.
     */
    private boolean bannerEnabled = false;
    /**
     * If set before init, the video is skipped; showEndCard() also sets it, so isShowEndCard tells
     * whether the card has been shown.
     */
    private boolean showEndCard = false;
    /**
     * Set by loadAd and cleared only by onLoadSuccess or onLoadFailed.
     */
    private boolean ignoreClick = false;

    public static final int FORMAT_REWARD_VIDEO = 1;
    public static final int FORMAT_INTERSTITIAL = 3;

    private AdCallbacks.Callback listener;

    /**
     * Playback position in milliseconds at which the banner appears. -1 means the banner appears
     * only on a video click; left unset it is 0, so the first position update shows it.
     */
    private long showBannerTime;
    /**
     * Becomes startTime in every VideoEndRecord.
     */
    private long playStartTime;


    /**
     * Progress marks, in seconds, already reported, so each mark fires at most once; created on
     * first use.
     */
    public ConcurrentHashMap<Integer, Boolean> triggeredTimeMarks;

    /**
     * Position in milliseconds from which playback was last resumed; 0 means play from the start.
     */
    public int currentPosition;

    public FullScreenAdView(Context context) {
        super(context);
    }

    public FullScreenAdView(Context context, AdSlot adSlot, AdOffer adOffer, String unitId, int format, int orientation) {
        super(context, adSlot, adOffer, unitId);
        this.format = format;
        this.orientation = orientation;
    }

    @Override
    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(CommonUtil.getResId(getContext(), "myoffer_activity_ad", "layout"), this);
    }

    public void init() {
        // The impression is tracked before any view is built, so it is counted even when no video
        // follows.
        trackImpression();
        rootLayout = findViewById(CommonUtil.getResId(getContext(), "myoffer_rl_root", "id"));
        setId(CommonUtil.getResId(getContext(), "myoffer_full_screen_view_id", "id"));

        initScreenSize();

        bannerEnabled = canPlayVideo();

        if (showEndCard) {
            showEndCard();
        } else {
            if (FORMAT_REWARD_VIDEO == format) {
                if (adOffer.hasVideo()) {
                    showPlayer();
                } else {
                    // A reward video without a video URL only reports error 40002 to the listener;
                    // nothing is shown.
                    notifyVideoEnd(OfferErrorCode.get("40002", "Video url no exist!"));
                }
            } else if (FORMAT_INTERSTITIAL == format) {
                // Interstitials play only creative type 1 with a video. Otherwise the end card
                // shows at once, and the calls that a playback start would make run here. Formats
                // other than 1 and 3 show nothing.
                if (adOffer.getCreativeType() == 1 && adOffer.hasVideo()) {
                    showPlayer();
                } else {
                    showEndCard();
                    onAdClick();
                    notifyAdShown();
                }
            }
        }
    }

    public boolean isShowEndCard() {
        return showEndCard;
    }

    private void initScreenSize() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    private void showAdView() {
        // A banner held for a click (showBannerTime -1) appears on the first video click; later
        // clicks find bannerView set and skip it.
        if (bannerEnabled && showBannerTime == -1) {
            showBanner();
        }

        AdRequest request = createRequest();
        request.touchInfo = createTouchInfo();
        EventReporter.report(14, adOffer, request);

        AdSetting adSetting = adSlot.setting;
        // With video click mode 1, a tap on the video also starts the ad load, beyond event 14.
        if (adSetting != null && adSetting.getVideoClickMode() == 1) {
            loadAd();
        }
    }

    private void showBannerDirect() {
        showBanner();
    }

    private void showBanner() {
        // Makes showBanner idempotent, because it is reached from the click path, the position
        // path and createEndCard.
        if (this.bannerView != null) {
            return;
        }

        // remove all children except the first one
        int childCount = rootLayout.getChildCount();
        // Keeps only the child at index 0; with 3 children it removes index 2 and then index 1,
        // walking backward so the remaining indices stay valid.
        if (childCount > 1) {
            for (int i = childCount - 1; i > 0; i--) {
                rootLayout.removeViewAt(i);
            }
        }

        this.bannerView = new BannerView(rootLayout, adOffer, orientation, new BannerView.BannerListener() {
            @Override
            public final void onBannerClick() {
                // banner click
                loadAd();
            }

            @Override
            public final void onBannerClose() {
                // close
                AdSetting adSetting = adSlot.setting;
                // Closing the banner still starts the load unless click mode is 1.
                if (adSetting != null && adSetting.getClickMode() != 1) {
                    loadAd();
                }
            }
        });
    }

    private void showPlayer() {
        playerView = new PlayerView(rootLayout, new PlayerView.PlayerListener() {
            @Override
            public void onVideoPlayStart() {
                AdLog.log(TAG, "onVideoPlayStart...");
                // Sets the start time for the record and then raises the show events. Starting
                // through handleAdClick resets this time.
                playStartTime = System.currentTimeMillis();
                onAdClick();
                notifyAdShown();
            }

            @Override
            public void onVideoPlayEnd() {
                AdLog.log(TAG, "onVideoPlayEnd...");
            }

            @Override
            public void onVideoPlayCompletion() {
                AdLog.log(TAG, "onVideoPlayCompletion...");
                // A single request carries the video record into both events, built while
                // playerView still exists, because showEndCard below removes it.
                final AdRequest request = createRequest();
                EventReporter.report(5, adOffer, request);
                EventReporter.report(31, adOffer, request);
                if (listener != null) {
                    listener.onVideoComplete();
                }
                if (listener != null) {
                    listener.onVideoPlayEnd();
                }
                showEndCard();// 显示结束卡片
            }

            @Override
            public void onVideoClose() {
                // Only reports while a player exists; the request is built before showEndCard
                // nulls playerView, so it still holds the video record.
                if (playerView != null) {
                    playerView.stop();
                    AdRequest request = createRequest();
                    request.touchInfo = createTouchInfo();
                    EventReporter.report(16, adOffer, request);
                }
                showEndCard();
            }

            @Override
            public void onVideoClick() {
                showAdView();
            }

            @Override
            public void onVideoMute() {
                AdLog.log(TAG, "onVideoMute...");
                AdRequest request = createRequest();
                request.touchInfo = createTouchInfo();
                EventReporter.report(12, adOffer, request);
            }

            @Override
            public void onVideoNoMute() {
                AdLog.log(TAG, "onVideoNoMute...");
                AdRequest request = createRequest();
                request.touchInfo = createTouchInfo();
                EventReporter.report(13, adOffer, request);
            }

            @Override
            public void onVideoProgress(int mProgress) {
                AdRequest request = createRequest();
                // Only the 25, 50 and 75 progress values report; every other value is ignored.
                switch (mProgress) {
                    case 25:
                        AdLog.log(TAG, "onVideoProgress25.......");
                        EventReporter.report(2, adOffer, request);
                        break;
                    case 50:
                        AdLog.log(TAG, "onVideoProgress50.......");
                        EventReporter.report(3, adOffer, request);
                        break;
                    case 75:
                        AdLog.log(TAG, "onVideoProgress75.......");
                        EventReporter.report(4, adOffer, request);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onVideoPositionChanged(int videoCurrentPosition) {
                checkTimeMarks(videoCurrentPosition); // 视频打点

                // A banner time of -1 never matches here, since it needs showBannerTime >= 0;
                // bannerView == null stops a repeat.
                if (bannerEnabled && bannerView == null && showBannerTime >= 0
                        && videoCurrentPosition >= showBannerTime) {
                    showBannerDirect();
                }
            }

            @Override
            public void onVideoError(OfferError adError) {
                final AdRequest request = createRequest();
                // Passes false, so endType is 2, which separates error records from the 0 that
                // createRequest uses.
                request.videoRecord = fillVideoEndRecord(false);
                EventReporter.report(17, adOffer, request); //视频播放错误
                notifyVideoEnd(adError);
            }
        });

        playerView.setSetting(adSlot.setting);
        playerView.load(adOffer.getVideoUrl());
    }

    private void checkTimeMarks(int videoCurrentPosition) {
        // Only landing page offers carry progress marks.
        if (!(adOffer instanceof LandingPageOffer)) {
            return;
        }

        Map timeMarks = ((LandingPageOffer) adOffer).getTrackingConfig().getProgressMarks();
        if (timeMarks != null && timeMarks.size() > 0) {
            if(triggeredTimeMarks == null) {
                triggeredTimeMarks = new ConcurrentHashMap<>();
            }

            // Marks are in seconds and positions in milliseconds. At 12,500 ms the second is 12,
            // so marks 5 and 10 fire (if not already) and 15 waits.
            int videoCurrentPositionSecond = videoCurrentPosition / 1000;
            for (Integer timeMark : (Set<Integer>) timeMarks.keySet()) {
                if (triggeredTimeMarks.get(timeMark) != null && triggeredTimeMarks.get(timeMark)) {
                    continue;
                }
                if (videoCurrentPositionSecond >= timeMark) {
                    triggeredTimeMarks.put(timeMark, true);
                    AdRequest request = createRequest();
                    request.videoRecord.progressMark = timeMark;
                    EventReporter.report(32, adOffer, request);
                }
            }
        }
    }

    private void showEndCard() {
        AdLog.log(TAG, "showEndCard.......");
        // Playback stops reporting video data after this: playerView is nulled, so later
        // createRequest calls, including event 6 below, carry no video record.
        showEndCard = true;
        createEndCard();
        if (playerView != null) {
            rootLayout.removeView(playerView);
            playerView = null;
        }

        final AdRequest request = createRequest();
        EventReporter.report(6, adOffer, request);
    }

    private void createEndCard() {
        // The close button is shown only when no banner is shown, so with a banner the close path
        // is its onBannerClose.
        boolean enabledCloseBtn = !bannerEnabled;
        endCardView = new EndCardView(rootLayout, screenWidth, screenHeight, adOffer, enabledCloseBtn, new EndCardView.EndCardListener() {
            @Override
            public void onCardClick() {
                // endCard click
                AdLog.log(TAG, "onClickEndCard: ");
                AdSetting adSetting = adSlot.setting;
                // An end card click starts the load only in click mode 0, unlike the banner close,
                // which excludes only mode 1.
                if (adSetting != null && adSetting.getClickMode() == 0) {
                    loadAd();
                }
            }

            @Override
            public void onCloseClick() {
                // endCard close
                AdLog.log(TAG, "onCloseEndCard.......");
                AdRequest request = createRequest();
                request.touchInfo = createTouchInfo();
                EventReporter.report(7, adOffer, request); // 关闭按钮
                if (listener != null) {
                    listener.onAdClose();
                }
            }
        });

        if (bannerEnabled) {
            showBanner();
        }
    }

    private boolean canPlayVideo() {
        // Despite its name, this decides whether a banner is used: it needs a banner URL, and a
        // landing page with creative type 2 also needs template type 3.
        if (TextUtils.isEmpty(adOffer.getBannerUrl())) {
            return false;
        }

        if (adOffer instanceof LandingPageOffer && 2 == adOffer.getCreativeType()) {
            // 如果是落地页，判断是否有视频播放条件
            return 3 == ((LandingPageOffer) adOffer).getTemplateType();
        }
        return true;
    }

    private void showOverlay() {
        // One overlay is created and reused across clicks.
        if (overlay == null) {
            overlay = new Overlay(rootLayout);
        }
        overlay.show();
    }

    private void hideOverlay() {
        if (overlay != null) {
            overlay.hide();
        }
    }

    private void notifyAdShown() {
        EventReporter.report(1, adOffer, createRequest());
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    public final void onAdClicked() {
        EventReporter.report(8, adOffer, createRequest());
        if (listener != null) {
            listener.onAdClick();
        }
    }

    @Override
    public final void onAdPrepared() {
        final AdRequest request = createRequest();
        request.touchInfo = createTouchInfo();
        EventReporter.report(9, adOffer, request);
        if (listener != null) {
            listener.onAdPrepared();
        }
    }

    @Override
    public final void onLoadSuccess() {
        // While ignoreClick is true, loadAd returns at once. The load's answer clears it.
        ignoreClick = false;
        hideOverlay();
    }

    @Override
    public final void onLoadFailed() {
        ignoreClick = false;
        // Hiding is posted to the view's message queue instead of run inline as in onLoadSuccess.
        post(new Runnable() {
            @Override
            public void run() {
                hideOverlay();
            }
        });
    }

    @Override
    public final void loadAd() {
        AdLog.log(TAG, "click 。。。。。");
        // Drops repeat clicks while a load is in progress; the overlay stays up until the load
        // answers.
        if (ignoreClick) {
            AdLog.log(TAG, "during click 。。。。。");
            return;
        }

        if (adOffer == null) {
            return;
        }

        ignoreClick = true;
        showOverlay();
        super.loadAd();
    }

    public final void handleAdClick() {
        try {
            // Resumes only a paused player, saving the resume position so later records show where
            // play restarted.
            if (playerView != null && !playerView.isPlaying()) {
                currentPosition = playerView.getCurrentPosition();
                playerView.start();
                playStartTime = System.currentTimeMillis();
                // Event 15 is reported only for a resume mid-video, not for a start from 0.
                if (currentPosition != 0) {
                    EventReporter.report(15, adOffer, createRequest()); // 去播放按钮
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setIsShowEndCard(boolean showEndCard) {
        this.showEndCard = showEndCard;
    }

    @Override
    public final void release() {
        super.release();
        // Clearing the listener after super.release makes every later callback skip its listener
        // call.
        listener = null;
    }

    public void setListener(AdCallbacks.Callback listener) {
        this.listener = listener;
    }

    public final void pauseVideo() {
        // Reports event 11 only when something is actually playing, before the pause, so the
        // record shows the position at the pause.
        if (playerView != null && playerView.isPlaying()) {
            EventReporter.report(11, adOffer, createRequest());
            playerView.pause();
        }
    }

    private void notifyVideoEnd(OfferError errorMessage) {
        if (listener != null) {
            listener.onVideoError(errorMessage);
        }
    }

    @Override
    public final void onPlaybackStateChanged(boolean playing) {
        if (listener != null) {
            listener.onPlaybackStateChanged(playing);
        }
    }

    public final void closeAd() {
        release();
    }

    public void setShowBannerTime(long showBannerTime) {
        this.showBannerTime = showBannerTime;
    }

    @Override
    public final AdRequest createRequest() {
        AdRequest request = new AdRequest(adSlot.placementId, unitId);
        // Size is the view's current layout size, 0 before layout.
        request.width = getWidth();
        request.height = getHeight();

        // The video record is attached only while a player exists, so requests made after the end
        // card appears have none.
        if (playerView != null) {
            request.videoRecord = fillVideoEndRecord(true);
        }

        return request;
    }

    public VideoEndRecord fillVideoEndRecord(boolean fillCurrentPosition) {
        VideoEndRecord record = new VideoEndRecord();
        // Landscape maps to 4 and every other orientation to 1.
        record.screenType = orientation == Configuration.ORIENTATION_LANDSCAPE ? 4 : 1;
        record.scene = 1;

        // Lengths and positions are whole seconds by integer division, for example 30,500 ms gives
        // 30; endPositionMs keeps the raw milliseconds.
        record.videoLength = playerView != null ? playerView.getVideoLength() / 1000 : 0;
        record.startPosition = currentPosition / 1000;
        record.endPosition = playerView.getCurrentPosition() / 1000;
        // A resume from 0 counts as played from start, type 1; any other resume point gives type
        // 2.
        record.playFromStart = currentPosition == 0 ? 1 : 0;
        record.playType = currentPosition == 0 ? 1 : 2;
        // Counts as completed only when the position equals the length exactly, in milliseconds.
        record.playCompleted = playerView.getCurrentPosition() != playerView.getVideoLength() ? 0 : 1;
        record.endType = fillCurrentPosition ? 0 : 2;
        record.startTime = playStartTime;
        record.endTime = System.currentTimeMillis();
        record.endPositionMs = playerView.getCurrentPosition();

        AdLog.logDetail(TAG, "Video End Record:" + record.toString());
        return record;
    }

    private static void noop() {
    }

}
