/*
 * Drives HealthSplashActivity against a local app-control server and checks which page it opens
 * next, plus the ad shown when a page returns from the background. setUp counts every Rx task
 * through a schedule handler and starts the server on a temp JSON file. The server's port becomes
 * the app.baseUrl property through use. Each test writes that file with serve, or swaps the
 * server, before calling startSplash. startSplash waits for the count to reach zero while idling
 * the main looper, so the network answer and its main-thread delivery have both run before the
 * asserts read the started intent, splashAd and MyBaseApp.initialized.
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

import com.sun.net.httpserver.HttpServer;
import com.velvitix.health.base.MyBaseApp;
import com.velvitix.health.health_ui.activity.BackgroundShowActivity;
import com.velvitix.health.health_ui.activity.HealthSplashActivity;
import com.velvitix.health.health_ui.activity.MainActivity;
import com.velvitix.health.health_ui.activity.UserPermissionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicInteger;

import appcontrol.AppControlServer;
import io.reactivex.plugins.RxJavaPlugins;

/** Issue 6: the splash goes on from the app-control server's switch; the return from the background. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /** Rx tasks scheduled and not yet run (the io call and its delivery on the main thread). */
    private final AtomicInteger pending = new AtomicInteger();
    private Path data;
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // Each task is wrapped when it is scheduled. The count rises then and falls in finally
        // after the task runs, even if it throws, so a failing call cannot hold the wait in
        // startSplash until its bound.
        RxJavaPlugins.setScheduleHandler(task -> {
            pending.incrementAndGet();
            return () -> {
                try {
                    task.run();
                } finally {
                    pending.decrementAndGet();
                }
            };
        });
        // The file starts empty; serve fills it for each test. Port 0 is passed here and the real
        // port is read back in use.
        data = Files.createTempFile("app_control", ".json");
        use(AppControlServer.start(0, data));
    }

    @After
    public void tearDown() throws Exception {
        server.stop(0);
        Files.delete(data);
        // Cleared so that later test classes do not reach for this stopped server's port.
        System.clearProperty("app.baseUrl");
        RxJavaPlugins.reset();
        MyBaseApp.initialized = true;
    }

    private void use(HttpServer answering) {
        server = answering;
        System.setProperty("app.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    private void serve(String... entries) throws Exception {
        // All entries go into one array, e.g. serve(entry("vivo1", 1, false)) writes
        // {"zouluOne":[{"channelName":"vivo1","version":1,"isOpenAd":false}]}. With no entries the
        // array is empty.
        Files.write(data, ("{\"zouluOne\":[" + String.join(",", entries) + "]}").getBytes(StandardCharsets.UTF_8));
    }

    private static String entry(String channel, int version, boolean openAd) {
        // The channel is inserted as is, so it must be text that needs no JSON escaping.
        return "{\"channelName\":\"" + channel + "\",\"version\":" + version + ",\"isOpenAd\":" + openAd + "}";
    }

    /** Starts the splash and waits (bounded) until the server's answer has been handled. */
    private HealthSplashActivity startSplash() throws InterruptedException {
        HealthSplashActivity splash = Robolectric.buildActivity(HealthSplashActivity.class).setup().get();
        // The loop runs at most 500 passes of 10 ms, about five seconds. Each pass sleeps to give
        // the io thread time and idles the main looper so the delivery runs. If tasks are still
        // pending at the bound, the loop just ends and the asserts decide.
        for (int i = 0; i < 500 && pending.get() > 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // One more idle runs whatever the last delivery posted, such as starting the next page.
        ShadowLooper.idleMainLooper();
        return splash;
    }

    private void assertMainOpenedAndSplashClosed(HealthSplashActivity splash) {
        // This takes and removes the first started intent. If there is none, next is null and the
        // test fails on it.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    private void assertStaysOnSplash(HealthSplashActivity splash) {
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(splash.splashAd);
        assertFalse(splash.isFinishing());
        assertFalse(MyBaseApp.initialized);
    }

    @Test
    public void switchOnForTheChannelShowsSplashAdWhoseNoFillOpensMain() throws Exception {
        // The run's channel is vivo1, so of the two entries only the second one, which is switched
        // on, applies. The official entry being off shows that the choice goes by channel.
        assertEquals("vivo1", MyBaseApp.channel);
        serve(entry("official", 1, false), entry("vivo1", 1, true));
        // Cleared first so that a true read later can only come from this start.
        MyBaseApp.initialized = false;
        HealthSplashActivity splash = startSplash();
        assertNotNull(splash.splashAd);
        assertTrue(MyBaseApp.initialized);
        assertMainOpenedAndSplashClosed(splash);
    }

    @Test
    public void switchOffOpensMainDirectly() throws Exception {
        serve(entry("vivo1", 1, false));
        HealthSplashActivity splash = startSplash();
        assertNull(splash.splashAd);
        assertFalse(MyBaseApp.initialized);
        assertMainOpenedAndSplashClosed(splash);
    }

    @Test
    public void otherVersionPostsFalse() throws Exception {
        // The only entry is at version 2, and the outcome matches a switch that is off.
        serve(entry("vivo1", 2, true));
        HealthSplashActivity splash = startSplash();
        assertNull(splash.splashAd);
        assertFalse(MyBaseApp.initialized);
        assertMainOpenedAndSplashClosed(splash);
    }

    @Test
    public void codeOtherThan200PostsNothing() throws Exception {
        // The default server is replaced by one that answers HTTP 200 with code 500 in its body,
        // so only the body's code tells of failure.
        server.stop(0);
        HttpServer busy = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        busy.createContext("/", exchange -> {
            byte[] body = "{\"code\":500,\"msg\":\"busy\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        busy.start();
        use(busy);
        MyBaseApp.initialized = false;
        assertStaysOnSplash(startSplash());
    }

    @Test
    public void serverDownPostsNothing() throws Exception {
        // With nothing listening the request fails, and the splash neither opens a page nor loads
        // an ad.
        server.stop(0);
        MyBaseApp.initialized = false;
        assertStaysOnSplash(startSplash());
    }

    @Test
    public void returnAfterMoreThanTenSecondsShowsBackgroundAdClosedOnNoFill() {
        ActivityController<UserPermissionActivity> page = Robolectric.buildActivity(UserPermissionActivity.class).setup();
        // The stop callback stamps System.currentTimeMillis, which Robolectric does not fake:
        // move the stamp back as that much time away would have left it.
        page.pause().stop();
        MyBaseApp.lastStoppedTime -= 8000;
        page.restart().resume();
        // After 8 s away nothing starts; after 12 s the background ad page does. The limit lies
        // between the two, ten seconds by the test's name.
        assertNull(shadowOf(app).getNextStartedActivity());

        page.pause().stop();
        MyBaseApp.lastStoppedTime -= 12000;
        page.restart().resume();
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(BackgroundShowActivity.class.getName(), back.getComponent().getClassName());
        // Built from the same intent so the page gets whatever it carries. With no ad fill it
        // finishes itself once the main looper idles.
        BackgroundShowActivity ad = Robolectric.buildActivity(BackgroundShowActivity.class, back).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(ad.isFinishing());
    }
}
