/*
 * Checks two things. Picking the tab labelled "看看" on MainActivity shows the container holding a
 * single TextView reading "Content". CenterCropTransform, given a 200x100 bitmap split into red,
 * green and blue bands and a 50x50 target, keeps only the green middle; an input already at the
 * target size comes back as the same object. find is a depth-first search for a TextView whose
 * text matches exactly.
 */
package com.velvitix.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kwad.sdk.glide.load.engine.bitmap_recycle.BitmapPool;
import com.kwad.sdk.support.CenterCropTransform;
import com.velvitix.health.health_ui.activity.MainActivity;
import com.velvitix.health.service.StepService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The look tab's content page and the Kuaishou centre crop. */
@RunWith(RobolectricTestRunner.class)
public class LookTest {

    @Test
    public void lookTabShowsTheContentPageInItsContainer() {
        Application app = RuntimeEnvironment.getApplication();
        // MainActivity binds StepService, so the real binder is registered before the page is
        // built.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, StepService.class),
                Robolectric.setupService(StepService.class).onBind(null));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((View) find(main.getWindow().getDecorView(), "看看").getParent()).performClick();
        ShadowLooper.idleMainLooper();

        ViewGroup container = main.findViewById(R.id.container);
        // Visibility is checked with isShown, so the container and all its ancestors must be
        // visible.
        assertTrue(container.isShown());
        assertEquals(1, container.getChildCount());
        assertEquals("Content", ((TextView) container.getChildAt(0)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void centreCropKeepsTheMiddleSquareScaledDown() {
        Bitmap wide = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(wide);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        // The bands are red at x 0 to 50, green at 50 to 150 and blue at 150 to 200. A centre crop
        // to 50x50 scales by 50/100 = 0.5 to 100x50 and cuts 25 px from each side, which keeps
        // source x 50 to 150: all green.
        canvas.drawRect(0, 0, 50, 100, paint);
        paint.setColor(Color.GREEN);
        canvas.drawRect(50, 0, 150, 100, paint);
        paint.setColor(Color.BLUE);
        canvas.drawRect(150, 0, 200, 100, paint);
        // An anonymous BitmapPool with no overrides is enough for the transform here.
        BitmapPool pool = new BitmapPool() { };

        Bitmap out = new CenterCropTransform().transform(pool, wide, 50, 50);
        assertEquals(50, out.getWidth());
        assertEquals(50, out.getHeight());
        // Every seventh pixel is sampled on both axes, at 0, 7, ... 49.
        for (int x = 0; x < 50; x += 7) {
            for (int y = 0; y < 50; y += 7) {
                assertEquals("pixel " + x + "," + y, Color.GREEN, out.getPixel(x, y));
            }
        }
        // A bitmap already 50x50 is returned as the same instance rather than a copy.
        assertSame(out, new CenterCropTransform().transform(pool, out, 50, 50));
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
