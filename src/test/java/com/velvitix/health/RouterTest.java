/*
 * Checks the web-page route end to end under Robolectric: navigating the route with a URL extra
 * starts an activity, and the test then builds that activity from the exact started intent to
 * confirm the page loaded the URL and installed its client on the WebView.
 */
package com.velvitix.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velvitix.health.health_ui.activity.CommWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The web page route: the router starts the page with its URL, which the page loads. */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    @Test
    public void webRouteOpensThePageThatLoadsItsUrl() {
        String url = "https://example.com/privacy.html";
        // For an activity route, navigation() starts the activity and returns null, so the started
        // intent has to be taken from the application shadow.
        assertNull(ARouter.getInstance().build("/start/comWebPage").withString("webUrl", url).navigation());

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommWebActivity.class.getName(), started.getComponent().getClassName());
        CommWebActivity page = Robolectric.buildActivity(CommWebActivity.class, started).setup().get();
        WebView web = page.findViewById(R.id.webView);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // assertSame ties the page's field to the client actually set on the WebView, so swapping
        // the client after setup would fail here.
        assertSame(page.webViewClient, shadowOf(web).getWebViewClient());
        assertTrue(page.webViewClient instanceof com.just.agentweb.WebViewClient);
    }
}
