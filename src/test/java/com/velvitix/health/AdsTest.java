/*
 * Exercises each ad call the app makes, once with AdFill reporting no fill and once with fill,
 * plus the native ad item renderer on its own. The main looper is driven by hand: idle runs what
 * is due now, later advances the paused clock by a span, and until advances it to an absolute
 * uptime. Search helpers then look through the window tree by text or content description, pick
 * out the topmost full-screen ad layer, or locate a popup added straight to the content frame.
 * tearDown turns fill off again, so any test that needs fill must set it itself.
 */
package com.velvitix.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.adsdk.core.api.AdFill;
import com.adsdk.core.api.AdScreen;
import com.alibaba.android.arouter.launcher.ARouter;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.splashad.api.ATSplashAd;
import com.sun.net.httpserver.HttpServer;
import com.velvitix.health.base.MyBaseApp;
import com.velvitix.health.health_ui.activity.BackgroundShowActivity;
import com.velvitix.health.health_ui.activity.HealthSplashActivity;
import com.velvitix.health.health_ui.activity.MainActivity;
import com.velvitix.health.health_ui.activity.SettingUserInfoActivity;
import com.velvitix.health.service.StepService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;

import javax.imageio.ImageIO;

import app.databinding.MainBinding;
import app.health.util.AppPrefs;
import app.ui.ad.NativeAdViewHolder;
import app.ui.popup.SignPopup;
import app.ui.popup.SignSuccessPopup;
import appcontrol.AppControlServer;

/** Issue 7: each app-side ad caller on no fill and with fill, and the native ad render. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Static flag on MyBaseApp, set before any activity in the test is built.
        MyBaseApp.initialized = true;
        // Registers the real StepService binder, so a bindService call for that component is
        // answered with it under Robolectric.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, StepService.class),
                Robolectric.setupService(StepService.class).onBind(null));
    }

    @After
    public void tearDown() {
        // Resets the fill flag so the next test begins with no fill, whatever this one set.
        AdFill.setFill(false);
    }

    @Test
    public void backShowsTheExitAdWhoseNoFillOrDismissClosesThePage() {
        // back presses tvPTSign on the sign popup before the back key, so this preference is set
        // before either page starts.
        AppPrefs.setNewUserOpenRedpack(true);
        MainActivity main = startMain();
        back(main);
        // With no fill, back closes the page at once and no ad layer is involved.
        assertTrue(main.isFinishing());

        AdFill.setFill(true);
        // The first page is left as it is; a new page is built with fill on.
        main = startMain();
        back(main);
        // getViewBinding is static and is cast to MainBinding here to reach the ad slot.
        ViewGroup slot = ((MainBinding) MainActivity.getViewBinding(main)).rlAdLayout;
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertNotNull(find(slot, "Ad"));
        assertFalse(main.isFinishing());
        // Advancing the clock by exactly SHOW_MS is enough for the exit ad to go away and the page
        // to finish; before that it stays open behind the ad.
        later(ATSplashAd.SHOW_MS);
        assertNull(find(slot, "Ad"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void untouchedTenSecondsRequestsAnInterstitialAgainAndAgainWhileTouchDownHoldsTheTimer() {
        ActivityController<MainActivity> page = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = page.get();
        // The pause and resume round comes just before start is read, so every offset below is
        // measured from the resumed page.
        page.pause().resume();
        long start = SystemClock.uptimeMillis();
        // The request threshold is inclusive at ten seconds: at 9 999 ms there is no interstitial,
        // and at 10 000 ms there is one.
        until(start + 9_999);
        assertNull(main.interstitialAd);
        until(start + 10_000);
        ATInterstitial first = main.interstitialAd;
        assertNotNull(first);
        until(start + 19_999);
        assertSame(first, main.interstitialAd);
        // A different instance at 20 000 ms shows the timer restarts after each request, so it
        // fires again and again rather than once.
        until(start + 20_000);
        ATInterstitial second = main.interstitialAd;
        assertNotSame(first, second);

        // While a touch is held down, 30 further seconds pass and the interstitial stays the same
        // object.
        touch(main, MotionEvent.ACTION_DOWN);
        until(start + 50_000);
        assertSame(second, main.interstitialAd);
        // After ACTION_UP the ten seconds count from the up time: 9 999 ms later nothing is new,
        // and at 10 000 ms a fresh request has replaced it.
        long up = SystemClock.uptimeMillis();
        touch(main, MotionEvent.ACTION_UP);
        until(up + 9_999);
        assertSame(second, main.interstitialAd);
        until(up + 10_000);
        assertNotSame(second, main.interstitialAd);
    }

    @Test
    public void filledSplashShowsTheAdThenItsDismissOpensMain() throws Exception {
        // Port 0 lets the system pick a free port; the app.baseUrl property is pointed at it, and
        // the finally block stops the server and clears the property so later tests do not see it.
        HttpServer server = AppControlServer.start(0, Paths.get("stubs/appcontrol/app_control.json"));
        System.setProperty("app.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            AdFill.setFill(true);
            HealthSplashActivity splash = Robolectric.buildActivity(HealthSplashActivity.class).setup().get();
            View root = splash.getWindow().getDecorView();
            // The server answers on its own thread rather than the paused looper, so this polls
            // with real 10 ms sleeps, up to 500 rounds (about 5 s), draining the main looper each
            // time until an "Ad" view appears.
            for (int i = 0; i < 500 && find(root, "Ad") == null; i++) {
                Thread.sleep(10);
                idle();
            }
            assertNotNull(find(root, "Ad"));
            // While the ad is on screen nothing has been started yet; MainActivity is opened only
            // after the ad ends.
            assertNull(shadowOf(app).getNextStartedActivity());
            assertFalse(splash.isFinishing());
            later(ATSplashAd.SHOW_MS);
            assertNull(find(root, "Ad"));
            // getNextStartedActivity consumes the recorded intent, so after the earlier null check
            // this is the first start since the ad appeared.
            assertEquals(MainActivity.class.getName(),
                    shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            assertTrue(splash.isFinishing());
        } finally {
            server.stop(0);
            System.clearProperty("app.baseUrl");
        }
    }

    @Test
    public void filledBackgroundAdShowsThenItsDismissClosesThePage() {
        AdFill.setFill(true);
        BackgroundShowActivity page = Robolectric.buildActivity(BackgroundShowActivity.class).setup().get();
        // No network is involved here, so a single idle is enough for the background ad to appear.
        idle();
        View root = page.getWindow().getDecorView();
        assertNotNull(find(root, "Ad"));
        assertFalse(page.isFinishing());
        later(ATSplashAd.SHOW_MS);
        assertNull(find(root, "Ad"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void filledInterstitialsOfWalkSleepAndUserInfoShowOverThePageAndClose() {
        AdFill.setFill(true);
        MainActivity walk = startMain();
        // On the walk page, the interstitial is triggered by the new_redpack click.
        walk.findViewById(R.id.new_redpack).performClick();
        idle();

        FragmentActivity sleep = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // ARouter returns the routed fragment as an Object, hence the cast; it is hosted in a
        // plain FragmentActivity.
        Fragment page = (Fragment) ARouter.getInstance().build("/fragment/sleepPageFragment").navigation();
        // commitNow attaches the fragment synchronously, so its view exists before the looper is
        // drained.
        sleep.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idle();

        Activity userInfo = Robolectric.buildActivity(SettingUserInfoActivity.class).setup().get();
        idle();

        // Each of the three hosts must have the bare ad layer on top of its content, and clicking
        // its close control must detach that layer.
        for (Activity host : new Activity[]{walk, sleep, userInfo}) {
            View screen = adScreen(host);
            assertNotNull(host.getClass().getSimpleName(), screen);
            find(screen, AdScreen.CLOSE).performClick();
            assertNull(screen.getParent());
        }
    }

    @Test
    public void nativeAdsShowOnTheWalkPageAndInTheSignPopupOnlyWhenFilledAndCloseOffTheWalkPage() {
        AppPrefs.setNewUserOpenRedpack(true);
        MainActivity main = startMain();
        ViewGroup walkDetail = main.findViewById(R.id.rlWalkDetail);
        // Without fill, the last child of rlWalkDetail (where a filled ad shows up) is not an
        // ATNativeAdView, and the sign popup slot is empty.
        assertFalse(walkDetail.getChildAt(walkDetail.getChildCount() - 1) instanceof ATNativeAdView);
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.frameAdlayout)).getChildCount());

        AdFill.setFill(true);
        main = startMain();
        walkDetail = main.findViewById(R.id.rlWalkDetail);
        ATNativeAdView walkAd = (ATNativeAdView) walkDetail.getChildAt(walkDetail.getChildCount() - 1);
        // The walk ad shows its placement string as title and "查看" on its button, while the sign
        // slot shows a different placement string, so each spot uses its own placement.
        assertEquals("your_native_placement_id", text(walkAd, R.id.native_ad_title));
        assertTrue(walkAd.findViewById(R.id.native_ad_title).isShown());
        assertTrue(walkAd.findViewById(R.id.native_ad_install_btn).isShown());
        assertEquals("查看", text(walkAd, R.id.native_ad_install_btn));

        ViewGroup signSlot = main.findViewById(R.id.frameAdlayout);
        assertTrue(signSlot.getChildAt(0) instanceof ATNativeAdView);
        assertEquals("YOUR_PLACEMENT_ID", text(signSlot.getChildAt(0), R.id.native_ad_title));
        assertTrue(signSlot.findViewById(R.id.native_ad_install_btn).isShown());

        // The close control is found by its "Close ad" content description, and clicking it
        // removes the walk ad from its parent.
        find(walkAd, "Close ad").performClick();
        assertNull(walkAd.getParent());
    }

    @Test
    public void filledRewardPlaysThenTheGoalPickerOpensAfterTheClose() {
        AppPrefs.setNewUserOpenRedpack(true);
        AdFill.setFill(true);
        MainActivity main = startMain();
        main.findViewById(R.id.tvSuperSign).performClick();
        idle();
        View screen = adScreen(main);
        assertNotNull(screen);
        // While the reward video is up, neither the sign popup nor the picker is on the page.
        assertNull(onPage(main, SignPopup.class));
        assertNull(onPage(main, SignSuccessPopup.class));

        find(screen, AdScreen.CLOSE).performClick();
        // The picker appears only 550 ms after the close: it is absent at 549 ms and present one
        // millisecond later.
        later(549);
        assertNull(onPage(main, SignSuccessPopup.class));
        later(1);
        assertNotNull(onPage(main, SignSuccessPopup.class));

        // Opening the goal dialog again preloads the next video without showing it.
        main.showGoalDialog();
        idle();
        // adScreen returns null here because the top of the content is the sign popup, not a bare
        // ad layer.
        assertNull(adScreen(main));
        assertNotNull(onPage(main, SignPopup.class));
    }

    @Test
    public void nativeAdRenderFillsTheItemAndListsItsClickableViews() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        File png = File.createTempFile("native-ad", ".png");
        // A real 4x4 PNG in a temp file gives the image views a file URI they can actually load.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        String url = png.toURI().toString();
        CustomNativeAd ad = new CustomNativeAd("Step up");
        ad.descriptionText = "Walk more";
        ad.callToActionText = "Install";
        ad.adFrom = "Sponsor";
        ad.iconImageUrl = url;
        ad.mainImageUrl = url;
        ad.adChoiceIconUrl = url;

        NativeAdViewHolder holder = new NativeAdViewHolder(host);
        // createView with index 0 builds the item, and renderAdView fills it from the ad.
        View item = holder.createView(host, 0);
        holder.renderAdView(item, ad);
        assertEquals("Step up", text(item, R.id.native_ad_title));
        assertEquals("Walk more", text(item, R.id.native_ad_desc));
        assertEquals("Install", text(item, R.id.native_ad_install_btn));
        assertEquals("Sponsor", text(item, R.id.native_ad_from));
        // The icon and main image are the first child inside their FrameLayouts, while the logo is
        // the view with that id itself.
        ATNativeImageView icon = (ATNativeImageView) ((FrameLayout) item.findViewById(R.id.native_ad_image)).getChildAt(0);
        ATNativeImageView image = (ATNativeImageView) ((FrameLayout) item.findViewById(R.id.native_ad_content_image_area)).getChildAt(0);
        ATNativeImageView logo = item.findViewById(R.id.native_ad_logo);
        // The clickable list holds exactly, and in this order, the icon, main image, title,
        // description and install button; the source label and logo are not on it.
        assertEquals(Arrays.<View>asList(icon, image, item.findViewById(R.id.native_ad_title),
                item.findViewById(R.id.native_ad_desc), item.findViewById(R.id.native_ad_install_btn)),
                holder.getClickableViews());
        // Images load off the main thread, so this polls up to 300 times with 10 ms sleeps until
        // all three drawables are set.
        for (int i = 0; i < 300 && (icon.getDrawable() == null || image.getDrawable() == null
                || logo.getDrawable() == null); i++) {
            Thread.sleep(10);
            idle();
        }
        assertNotNull(icon.getDrawable());
        assertNotNull(image.getDrawable());
        assertNotNull(logo.getDrawable());

        // The reused item is cleared for the next ad: no source hides its label.
        ad.adFrom = null;
        // A second createView returns the same item, which renderAdView then refills.
        assertSame(item, holder.createView(host, 1));
        holder.renderAdView(item, ad);
        // A null source hides the label instead of leaving the old text, the icon frame still has
        // one child rather than a second image view, and the clickable list is rebuilt at five
        // entries rather than appended to.
        assertEquals(View.GONE, item.findViewById(R.id.native_ad_from).getVisibility());
        assertEquals(1, ((FrameLayout) item.findViewById(R.id.native_ad_image)).getChildCount());
        assertEquals(5, holder.getClickableViews().size());
        png.delete();
    }

    private MainActivity startMain() {
        // setup runs create, start and resume, and the idle then runs work the page posted while
        // starting.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** Signs in normally, which closes the sign popup the walk tab opens, then presses back. */
    private static void back(Activity activity) {
        activity.findViewById(R.id.tvPTSign).performClick();
        idle();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    private static void touch(Activity activity, int action) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both the current uptime; the event is at (1, 1) with no
        // meta state.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void until(long uptime) {
        // The delay is clamped at 0, so a target already passed only runs work that is due; for
        // example, at uptime 5 000 a target of 15 000 idles for 10 000 ms.
        later(Math.max(0, uptime - SystemClock.uptimeMillis()));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The full-screen ad: the plain layer with a close button on top of the content, or null. */
    private static View adScreen(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Only the last child of the content frame is checked, and only an exact FrameLayout
        // counts, so popup subclasses on top never match.
        View top = content.getChildAt(content.getChildCount() - 1);
        return top.getClass() == FrameLayout.class && find(top, AdScreen.CLOSE) != null ? top : null;
    }

    /**
     * Returns the first direct child of the content frame that is of the given type, or null;
     * deeper views are not searched.
     */
    private static <T extends View> T onPage(Activity activity, Class<T> popup) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (popup.isInstance(content.getChildAt(i))) return popup.cast(content.getChildAt(i));
        }
        return null;
    }

    private static View find(View view, String textOrDescription) {
        // A view matches on its content description or, for a TextView, its text; the search is
        // pre-order and depth-first, so the first match in tree order wins.
        if (textOrDescription.equals(String.valueOf(view.getContentDescription()))
                || view instanceof TextView && textOrDescription.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), textOrDescription);
                if (found != null) return found;
            }
        }
        return null;
    }
}
