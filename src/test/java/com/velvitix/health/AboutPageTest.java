/*
 * Starts the About activity under Robolectric and gathers every TextView in its content tree. It
 * checks that the app name and the version text are among their texts, then clicks the one reading
 * "返回" and expects the activity to be finishing.
 */
package com.velvitix.health;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvitix.health.health_ui.activity.AboutUsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The About page on the MVVM base: its texts and its back control. */
@RunWith(RobolectricTestRunner.class)
public class AboutPageTest {

    @Test
    public void aboutPageShowsNameAndVersionAndBackClosesIt() {
        AboutUsActivity page = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // texts walks the tree depth-first, so the strings in shown keep the same order as the
        // views, which lets indexOf below pick the matching TextView.
        List<TextView> texts = texts(page.findViewById(android.R.id.content), new ArrayList<>());
        List<String> shown = new ArrayList<>();
        for (TextView t : texts) {
            shown.add(t.getText().toString());
        }
        assertTrue(shown.toString(), shown.contains(page.getString(R.string.app_name)));
        assertTrue(shown.toString(), shown.contains(" V: 1.0.0"));

        assertFalse(page.isFinishing());
        // If no text equals "返回", indexOf returns -1 and get throws, which fails the test.
        texts.get(shown.indexOf("返回")).performClick();
        assertTrue(page.isFinishing());
    }

    /**
     * Recursive collector: it adds the view itself when it is a TextView, otherwise descends into
     * ViewGroup children in index order, and returns the list it was given.
     */
    private static List<TextView> texts(View view, List<TextView> into) {
        if (view instanceof TextView) {
            into.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }
}
