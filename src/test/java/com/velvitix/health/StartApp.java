/*
 * Runs the app end to end in Robolectric to be looked at, not asserted. start wires up the server
 * and the StepService binder, then launch resolves and builds the launcher page and hands it to
 * follow. follow keeps building whatever page the last one started until two quiet seconds pass.
 * Each tap step finds a view by id name or by text, clicks it and follows again. The newest page
 * is then laid out at 1080×1920, drawn into a bitmap, saved and walked by printTexts.
 */
package com.velvitix.health;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;

import appcontrol.AppControlServer;
import com.sun.net.httpserver.HttpServer;
import com.velvitix.health.service.StepService;

/**
 * The start command (not a test of a job): runs the app in its host, Robolectric, as Android would,
 * the launcher activity from the manifest through MyBaseApp, then saves a PNG of the screen it shows
 * under target/ and prints the texts on it, after the taps that -Dstart.steps names. The
 * app-control server from stubs/ is started first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The JSON path is relative to the working directory, so the run must start from the
        // project root. Port 0 is passed and the real port is read back below.
        HttpServer server = AppControlServer.start(0, Paths.get("stubs/appcontrol/app_control.json"));
        System.setProperty("app.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        Application app = RuntimeEnvironment.getApplication();
        // As Android would, a bound StepService hands its binder to the page that binds it.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, StepService.class),
                Robolectric.setupService(StepService.class).onBind(null));
        Activity activity = launch(app);
        // -Dstart.steps=a,b,...: taps each view by its id name or its text ("restart" starts the app
        // again), following the pages that open.
        for (String step : System.getProperty("start.steps", "").split(",")) {
            if (step.equals("restart")) {
                // A fresh launcher page is built; the earlier one is left as it was.
                activity = launch(app);
            } else if (!step.isEmpty()) {
                // An unknown name gives id 0, which no view has, so the lookup falls back to the
                // view's text.
                View view = activity.findViewById(app.getResources().getIdentifier(step, "id", app.getPackageName()));
                if (view == null) {
                    view = clickableWithText(activity.getWindow().getDecorView(), step);
                }
                if (view == null) {
                    System.out.println("No view " + step + " on " + activity.getClass().getSimpleName());
                    // Stops the remaining steps, but the current page is still saved and printed.
                    break;
                }
                view.performClick();
                // Later steps act on the newest page this tap opened.
                activity = follow(app, activity);
            }
        }
        View root = activity.getWindow().getDecorView();
        // Measuring and laying out at a fixed size keeps the bitmap and the view tree in
        // agreement. The NATIVE graphics mode is what makes the draw produce real pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or the stream throws.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName() + " -> " + png.getAbsolutePath());
        printTexts(root);
        server.stop(0);
    }

    private static Activity launch(Application app) throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // If the package has no launcher activity, info is null and the run fails here.
        ResolveInfo info = app.getPackageManager().resolveActivity(launch, 0);
        Activity activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name)
                .asSubclass(Activity.class), launch).setup().get();
        System.out.println("Started: " + activity.getClass().getSimpleName());
        return follow(app, activity);
    }

    /** Opens each page started from the current one until none opens for two seconds. */
    private static Activity follow(Application app, Activity activity) throws Exception {
        // The quiet window restarts on every page opened, so a chain of pages opening within two
        // seconds of each other keeps the loop going. For example, a splash that opens main after
        // 0.5 s ends the wait about 2.5 s in, if main opens nothing.
        long quietUntil = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < quietUntil) {
            ShadowLooper.idleMainLooper();
            Intent next = Shadows.shadowOf(app).getNextStartedActivity();
            // The intent is consumed either way, so a skipped one is not seen again.
            if (next == null || next.getComponent() == null) {
                Thread.sleep(50);  // nothing opened, or a system screen such as the permission dialog
                continue;
            }
            // Built with the intent so the page gets its extras; the previous page is not finished
            // here.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            System.out.println("Opened: " + activity.getClass().getSimpleName());
            quietUntil = System.currentTimeMillis() + 2000;
        }
        return activity;
    }

    /** The view showing this text, or its nearest clickable parent: a tab, a row, a button. */
    private static View clickableWithText(View view, String text) {
        // Only a shown TextView whose whole text equals the argument matches. The climb stops at
        // the first clickable ancestor, or at the first parent that is not a View, and returns it.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            return view;
        }
        if (view instanceof ViewGroup) {
            // Children are tried last to first, so when a text appears twice the later child,
            // drawn on top, wins.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = clickableWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void printTexts(View view) {
        // An invisible or gone view hides its whole subtree. The rest prints depth first in child
        // order.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
