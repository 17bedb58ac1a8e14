/*
 * Covers the consent screen on a first start and its checks on later starts. The policy text's two
 * highlighted names each open CommWebActivity with their own URL, agree requests permissions,
 * saves consent and opens the splash, decline closes without saving, and a user who agreed before
 * goes straight to the splash. start builds the activity and drains the main looper so posted work
 * has run before any check.
 */
package com.velvitix.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.velvitix.health.health_ui.activity.CommWebActivity;
import com.velvitix.health.health_ui.activity.HealthSplashActivity;
import com.velvitix.health.health_ui.activity.UserPermissionActivity;

import app.health.util.AppPrefs;
import app.health.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Issue 5: the consent screen on first start, agree, close, and the agreed user's start. */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private UserPermissionActivity start() {
        UserPermissionActivity activity = Robolectric.buildActivity(UserPermissionActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void firstStartShowsPolicyWithTappableNamesOpeningTheirPages() {
        UserPermissionActivity activity = start();
        assertFalse(activity.isFinishing());
        Spanned text = (Spanned) ((TextView) activity.findViewById(R.id.permissionCon)).getText();
        // names and urls are parallel arrays: index i pairs each highlighted name with the URL its
        // span must open.
        String[] names = {"隐私政策", "用户协议"};
        String[] urls = {AppUtils.getPrivacyUrl(app), AppUtils.getUserAgreementUrl(app)};
        for (int i = 0; i < names.length; i++) {
            // Spans are read on the first character of the name's first occurrence; if the name is
            // missing, indexOf returns -1, the lookup finds no span and colors[0] throws.
            int at = text.toString().indexOf(names[i]);
            ForegroundColorSpan[] colors = text.getSpans(at, at + 1, ForegroundColorSpan.class);
            assertEquals(app.getColor(R.color.color_475ffe), colors[0].getForegroundColor());
            // The click span is invoked directly with the text view, rather than by simulating a
            // touch.
            text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(activity.findViewById(R.id.permissionCon));
            // getNextStartedActivity consumes the intent, so the second round of the loop sees
            // only the second click.
            Intent web = shadowOf(app).getNextStartedActivity();
            assertEquals(CommWebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(urls[i], web.getStringExtra("webUrl"));
            // Only the privacy page is built, since one page is enough to check that the webUrl
            // extra reaches the WebView's load.
            if (i == 0) {
                // The web page reads the URL through its injected field and loads it.
                CommWebActivity page = Robolectric.buildActivity(CommWebActivity.class, web).setup().get();
                assertEquals(urls[0], shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
            }
        }
    }

    @Test
    public void agreeAsksPermissionsSavesConsentAndOpensSplash() {
        UserPermissionActivity activity = start();
        activity.findViewById(R.id.tvAgree).performClick();
        ShadowLooper.idleMainLooper();
        // A non-null result only proves that some permission was requested, not which one.
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
        assertTrue(AppPrefs.isUserAgreeWalkPermiss());
        assertEquals(HealthSplashActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeSavesNothingAndCloses() {
        UserPermissionActivity activity = start();
        activity.findViewById(R.id.tvNoAgree).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        assertFalse(AppPrefs.isUserAgreeWalkPermiss());
        // null means no activity at all was started by the decline.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void agreedUserGoesStraightToSplash() {
        // The preference is saved before start, so the activity forwards to the splash during
        // setup and finishes.
        AppPrefs.setUserAgreeWalkPermiss(true);
        UserPermissionActivity activity = start();
        assertEquals(HealthSplashActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
