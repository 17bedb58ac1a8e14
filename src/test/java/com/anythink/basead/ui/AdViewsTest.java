/*
 * Robolectric tests of the ad views and the online-API adapter, run on the main looper. Each
 * full-screen view reports its callbacks as short strings into the shared events list, so a test
 * can assert their exact order. idle runs the work already queued, and later advances time.
 * AdFill.setFill switches whether ad requests find an ad, and tearDown puts it back to no fill for
 * the next test.
 */
package com.anythink.basead.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.adsdk.core.api.AdFill;
import com.anythink.basead.entity.OfferError;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.BaseAd;
import com.anythink.core.common.entity.BaseAdRequestInfo;
import com.anythink.network.adx.AdxATNativeAd;
import com.anythink.network.onlineapi.OnlineApiATAdapter;
import com.velvitix.health.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adsdk.lib.ad.countdown.CountdownTimer;
import adsdk.lib.common.offer.Offers.DeepLinkOffer;
import adsdk.lib.common.offer.Offers.UrlOffer;
import sdk.core.ads.callback.AdCallbacks;
import sdk.core.ads.data.TouchInfo;
import sdk.core.common.offer.OfferModels.AdOffer;
import sdk.core.common.offer.OfferModels.AdSetting;
import sdk.core.common.offer.OfferModels.AdSlot;
import sdk.core.common.offer.OfferModels.LandingPageOffer;

/** Issue 7: the committed SDK views and the online-API adapter on the SDK stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdViewsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shared by the listener built in fullScreen and by the adapter test; tests clear it before
     * each phase they check.
     */
    private final List<String> events = new ArrayList<>();

    @After
    public void tearDown() {
        // Tests start from no fill, which the adapter test relies on for its first load, so a test
        // that turns fill on must not let it carry over.
        AdFill.setFill(false);
    }

    @Test
    public void showWithDelayRunsTheCallbackOnceWhenTheCountdownEnds() {
        FullScreenAdView view = fullScreen(FullScreenAdView.FORMAT_INTERSTITIAL, new AdOffer());
        // An array, so the lambdas can increment it.
        int[] runs = {0};
        view.showWithDelay(3000, () -> runs[0]++);
        // Time moves only through later, so the callback is checked to the millisecond: not at
        // 2999, once at 3000, and never again after.
        later(2999);
        assertEquals(0, runs[0]);
        later(1);
        assertEquals(1, runs[0]);
        later(10_000);
        assertEquals(1, runs[0]);

        // showImmediately still waits the timer's default length before running the callback.
        view.showImmediately(() -> runs[0]++);
        later(CountdownTimer.DEFAULT_MS - 1);
        assertEquals(1, runs[0]);
        later(1);
        assertEquals(2, runs[0]);
    }

    @Test
    public void initClicksOpenTheirTargetAndImpressionsTheirUrlOnlyOnce() {
        LandingPageOffer landing = new LandingPageOffer();
        landing.clickUrl = "https://ads.example/landing";
        DeepLinkOffer deepLink = new DeepLinkOffer();
        deepLink.deepLink = "walkapp://offer/7";
        UrlOffer shown = new UrlOffer();
        shown.url = "https://ads.example/shown";
        // Each offer type goes through the same init, click and impression steps and is checked
        // against its own target.
        for (AdOffer offer : new AdOffer[]{landing, deepLink, shown}) {
            events.clear();
            FullScreenAdView view = fullScreen(FullScreenAdView.FORMAT_INTERSTITIAL, offer);
            view.init();
            view.onAdClick();
            view.trackImpression();
            assertEquals(Arrays.asList("click", "show"), events);
            // The click starts one activity whose data is the landing click URL, the deep link or
            // the plain URL, by offer type.
            Uri opened = shadowOf(app).getNextStartedActivity().getData();
            assertEquals(offer == landing ? landing.clickUrl : offer == deepLink ? deepLink.deepLink : shown.url,
                    opened.toString());
            // No second activity is started, so the impression opened nothing.
            assertNull(shadowOf(app).getNextStartedActivity());
        }
    }

    @Test
    public void ownNativeAdViewRecordsTouchesAChildTakes() {
        OwnNativeAdView view = new OwnNativeAdView(app);
        View child = new View(app);
        int[] taken = {0};
        // The pre-increment always exceeds 0, so the child consumes every event; the test checks
        // that the parent still records the gesture.
        child.setOnTouchListener((v, e) -> ++taken[0] > 0);
        view.addView(child, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 100);

        // A down and an up make one gesture, and the record holds both points.
        touch(view, MotionEvent.ACTION_DOWN, 10, 20);
        touch(view, MotionEvent.ACTION_UP, 30, 40);
        assertEquals(2, taken[0]);
        TouchInfo first = view.getAdClickRecord();
        assertTouch(first, 10, 20, 30, 40);

        touch(view, MotionEvent.ACTION_DOWN, 50, 60);
        // A cancel closes the gesture like an up, with its point taken as the up point.
        touch(view, MotionEvent.ACTION_CANCEL, 70, 80);
        assertTouch(view.getAdClickRecord(), 50, 60, 70, 80);
        // The first record is unchanged, so each gesture gets a new TouchInfo rather than a reused
        // one.
        assertTouch(first, 10, 20, 30, 40);
    }

    @Test
    public void initOpensTheEndCardWithoutVideoOrReportsTheMissingVideoOfAReward() {
        FullScreenAdView interstitial = fullScreen(FullScreenAdView.FORMAT_INTERSTITIAL, new AdOffer());
        interstitial.init();
        // The view's own id, and the end card as the root's first child, show that an interstitial
        // without video opens straight on the card.
        ViewGroup root = interstitial.findViewById(R.id.myoffer_rl_root);
        assertEquals(R.id.myoffer_full_screen_view_id, interstitial.getId());
        assertTrue(interstitial.isShowEndCard());
        assertTrue(root.getChildAt(0) instanceof EndCardView);
        // Issue 21 find 10: opening straight on the end card reports the show too.
        assertEquals(Arrays.asList("click", "show"), events);
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
        // The card's third child acts as the close button.
        assertEquals(Arrays.asList("click", "show", "close"), events);

        // A card tap loads the click-through; the overlay shows while it loads and blocks more taps.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(interstitial);
        // Drops the click, show and close of the first part, so only card-tap events remain.
        events.clear();
        root.getChildAt(0).performClick();
        idle();
        // Without fill, the tap's load finishes on idle and the root holds just the card again.
        assertEquals(1, root.getChildCount());
        AdFill.setFill(true);
        root.getChildAt(0).performClick();
        root.getChildAt(0).performClick();
        // Two taps before idle leave exactly one overlay over the card.
        assertEquals(2, root.getChildCount());
        // Issue 21 find 3: a landing page that loads hides the overlay and takes taps again.
        idle();
        assertEquals(1, root.getChildCount());
        root.getChildAt(0).performClick();
        // Four taps, one of them made while the overlay was up, leave three prepared events.
        assertEquals(Arrays.asList("prepared", "prepared", "prepared"), events);

        events.clear();
        FullScreenAdView reward = fullScreen(FullScreenAdView.FORMAT_REWARD_VIDEO, new AdOffer());
        reward.init();
        // A reward format needs a video; with none, init reports the error and shows neither the
        // card nor anything else.
        assertEquals(Arrays.asList("videoError 40002 Video url no exist!"), events);
        assertFalse(reward.isShowEndCard());
        assertEquals(0, ((ViewGroup) reward.findViewById(R.id.myoffer_rl_root)).getChildCount());
    }

    @Test
    public void onlineApiAdapterWrapsEachLoadedAdOrReportsTheError() {
        Activity caller = Robolectric.buildActivity(Activity.class).get();
        OnlineApiATAdapter adapter = new OnlineApiATAdapter();
        List<BaseAd> loaded = new ArrayList<>();
        // The listener is set straight on the adapter's field, so loads report into loaded and
        // events.
        adapter.mLoadListener = new ATCustomLoadListener() {
            @Override public void onAdCacheLoaded(BaseAd... ads) {
                loaded.addAll(Arrays.asList(ads));
            }

            @Override public void onAdLoadError(String code, String desc) {
                events.add(code + " " + desc);
            }
        };
        BaseAdRequestInfo slot = new BaseAdRequestInfo();
        slot.placementId = "native-1";
        Map<String, Object> serverExtras = new HashMap<>();
        serverExtras.put("unit_id", "unit-9");
        // unit_id supplies the network placement id, and the request info under basead_params
        // supplies the slot placement.
        serverExtras.put("basead_params", slot);

        adapter.loadCustomNetworkAd(caller, serverExtras, null);
        // The result arrives through the main looper, so idle is needed before checking.
        idle();
        assertEquals("unit-9", adapter.getNetworkPlacementId());
        // No fill gives the NO_FILL code and a description that names the placement.
        assertEquals(Arrays.asList(AdFill.NO_FILL + " no ad for placement native-1"), events);
        assertTrue(loaded.isEmpty());

        AdFill.setFill(true);
        adapter.loadCustomNetworkAd(caller, serverExtras, null);
        idle();
        assertEquals(1, loaded.size());
        AdxATNativeAd ad = (AdxATNativeAd) loaded.get(0);
        assertEquals("native-1", ad.adInfo.placementId);
        // The ad holds the application context, not the calling activity.
        assertSame(app, ad.context);
    }

    /**
     * Builds a portrait view for the given format and offer, with a listener that appends each
     * callback's name to events; video errors add their code and description.
     */
    private FullScreenAdView fullScreen(int format, AdOffer offer) {
        FullScreenAdView view = new FullScreenAdView(app, slot(), offer, "unit",
                format, Configuration.ORIENTATION_PORTRAIT);
        view.setListener(new AdCallbacks.Callback() {
            @Override public void onAdPrepared() {
                events.add("prepared");
            }

            @Override public void onAdShow() {
                events.add("show");
            }

            @Override public void onAdClick() {
                events.add("click");
            }

            @Override public void onAdClose() {
                events.add("close");
            }

            @Override public void onVideoComplete() {
                events.add("complete");
            }

            @Override public void onVideoPlayEnd() {
                events.add("end");
            }

            @Override public void onVideoError(OfferError adError) {
                events.add("videoError " + adError.getCode() + " " + adError.getDesc());
            }

            @Override public void onPlaybackStateChanged(boolean playing) {
            }
        });
        return view;
    }

    /**
     * A slot with fixed ids, a placement and a default setting.
     */
    private static AdSlot slot() {
        AdSlot slot = new AdSlot();
        slot.appId = "app";
        slot.slotId = "slot";
        slot.placementId = "slot-placement";
        slot.setting = new AdSetting();
        return slot;
    }

    private static void touch(View view, int action, int x, int y) {
        // Down time and event time are 0, and obtain sets the raw coordinates equal to x and y, so
        // raw and local positions match.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private static void assertTouch(TouchInfo t, int downX, int downY, int upX, int upY) {
        // Checks local and raw positions, for both down and up, in one list comparison.
        assertEquals(Arrays.asList(downX, downY, upX, upY, downX, downY, upX, upY),
                Arrays.asList(t.downX, t.downY, t.upX, t.upY, t.downRawX, t.downRawY, t.upRawX, t.upRawY));
    }

    private static void idle() {
        // Runs every task already due without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void later(long ms) {
        // Moves the main looper's clock forward by ms, running the tasks that fall due on the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
