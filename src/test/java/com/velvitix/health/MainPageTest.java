/*
 * Drives MainActivity with a real StepService bound to it. It checks that tab switching keeps one
 * fragment per tab and recolours the icons, labels and bar, and that a super sign with no fill
 * leads to the goal picker, whose coins reach the stored balance and the walk page. It also runs
 * the three sign popups against fixed streak rows in a time zone where it is noon, and follows the
 * step count the service feeds in. startMain keeps the service instance so the step test can push
 * a sensor event into the same object the activity is bound to.
 */
package com.velvitix.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velvitix.health.bean.UserPropertyBean;
import com.velvitix.health.health_ui.activity.MainActivity;
import com.velvitix.health.service.StepService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import com.lxj.xpopup.core.CenterPopupView;
import app.databinding.MainBinding;
import app.health.ui.fragment.LookFragment;
import app.health.ui.fragment.SettingFragment;
import app.health.ui.fragment.SleepFragment;
import app.health.ui.fragment.WalkFragment;
import app.health.util.AppPrefs;
import app.ui.popup.SignDoubleGoldPopup;
import app.ui.popup.SignPopup;
import app.ui.popup.SignSuccessPopup;
import com.lxj.xpopup.XPopup;

/** The main page: its four tabs, the goal dialog the walk tab opens on it, and the step service. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainPageTest {

    /**
     * ARGB values compared with the centre pixel of each tab icon; the sleep tab uses its own dark
     * scheme of SLEEP_SELECTED and ON_DARK.
     */
    private static final int SELECTED = 0xFF475FFE, UNSELECTED = 0xFFB0B3BD;
    private static final int SLEEP_SELECTED = 0xFF9AA8FF, ON_DARK = 0xB3FFFFFF;
    private static final long HOUR = 3600_000L;

    /**
     * The same instance whose binder the activity receives, so events fed to it reach the page.
     */
    private StepService stepService;

    private MainActivity startMain() {
        Application app = RuntimeEnvironment.getApplication();
        stepService = Robolectric.setupService(StepService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, StepService.class), stepService.onBind(null));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void eachTabShowsItsKeptPageAndMarksItsTab() {
        MainActivity activity = startMain();
        MainBinding b = (MainBinding) MainActivity.getViewBinding(activity);
        // The three arrays are parallel: index 0 walk, 1 sleep, 2 look, 3 setting. The binding
        // names do not follow that order, for example llTab5 is the walk tab.
        LinearLayout[] tabs = {b.llTab5, b.llTab4, b.llTab2, b.llTab3};
        ImageView[] icons = {b.ivIcon4, b.ivIcon3, b.ivIcon1, b.ivIcon2};
        Class<?>[] pages = {WalkFragment.class, SleepFragment.class, LookFragment.class, SettingFragment.class};
        Fragment[] firstVisit = new Fragment[4];
        // Each tab is visited once, then walk and sleep again, so the revisits can check that the
        // same fragment instance comes back.
        int[] order = {0, 1, 2, 3, 0, 1};
        for (int step = 0; step < order.length; step++) {
            int tab = order[step];
            // Step 0 checks the default tab, walk, without a click.
            if (step > 0) {
                tabs[tab].performClick();
                ShadowLooper.idleMainLooper();
            }
            List<Fragment> shown = new ArrayList<>();
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) shown.add(f);
            }
            // Exactly one fragment is visible, it is the tab's class, and its view sits in
            // frameLayout.
            assertEquals(1, shown.size());
            assertEquals(pages[tab], shown.get(0).getClass());
            assertSame(b.frameLayout, shown.get(0).getView().getParent());
            if (firstVisit[tab] != null) assertSame(firstVisit[tab], shown.get(0));
            firstVisit[tab] = shown.get(0);

            boolean sleep = tab == 1;
            for (int j = 0; j < 4; j++) {
                assertEquals(j == tab, tabs[j].isSelected());
                // On the sleep tab the sleep icon is SLEEP_SELECTED and the rest ON_DARK;
                // otherwise the chosen icon is SELECTED and the rest UNSELECTED. For example, on
                // tab 2 icon 2 is SELECTED and icons 0, 1 and 3 are UNSELECTED.
                int icon = sleep ? (j == 1 ? SLEEP_SELECTED : ON_DARK) : (j == tab ? SELECTED : UNSELECTED);
                // getCurrent resolves a state list to the drawable for the current state, which
                // must be a BitmapDrawable.
                android.graphics.Bitmap bitmap = ((BitmapDrawable) icons[j].getDrawable().getCurrent()).getBitmap();
                assertEquals("tab " + tab + " icon " + j, icon, bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
                // The sleep tab's own label colour is skipped; every other label must be ON_DARK
                // on sleep and 0xFF333333 elsewhere.
                if (j != 1) {
                    assertEquals(sleep ? ON_DARK : 0xFF333333, ((TextView) tabs[j].getChildAt(1)).getCurrentTextColor());
                }
            }
            // The bottom bar llTab1 turns dark on the sleep tab.
            assertEquals(sleep ? 0xFF141414 : 0xFFFFFFFF, ((ColorDrawable) b.llTab1.getBackground()).getColor());
        }
    }

    @Test
    public void superSignWithNoFillOpensTheGoalPickerWhoseCoinsReachTheWalkPage() {
        AppPrefs.setNewUserOpenRedpack(true);
        UserPropertyBean stored = new UserPropertyBean();
        // 500 coins are stored first, so the final balance must be 500 plus the number the picker
        // shows.
        stored.setUserGlods(500);
        AppPrefs.setUserPropertyBean(stored);
        MainActivity activity = startMain();
        MainBinding b = (MainBinding) MainActivity.getViewBinding(activity);

        // The walk tab opens the goal dialog on the main page; normal sign only closes it.
        SignPopup sign = onPage(activity, SignPopup.class);
        assertNotNull(sign);
        assertEquals(View.VISIBLE, b.viewBottom.getVisibility());
        // The normal sign only closes the popup: no picker follows.
        sign.findViewById(R.id.tvPTSign).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(onPage(activity, SignPopup.class));
        assertNull(onPage(activity, SignSuccessPopup.class));

        // The goal dialog is opened again, and with no fill super sign goes straight to the
        // picker.
        activity.showGoalDialog();
        onPage(activity, SignPopup.class).findViewById(R.id.tvSuperSign).performClick();
        ShadowLooper.idleMainLooper();

        assertNull(onPage(activity, SignPopup.class));
        SignSuccessPopup picker = onPage(activity, SignSuccessPopup.class);
        assertNotNull(picker);
        int coins = Integer.parseInt(((TextView) picker.findViewById(R.id.tvSignGlodNum)).getText().toString());
        picker.findViewById(R.id.imgClose).performClick();
        ShadowLooper.idleMainLooper();

        assertNull(onPage(activity, SignSuccessPopup.class));
        assertEquals(View.GONE, b.viewBottom.getVisibility());
        assertEquals(500 + coins, AppPrefs.getUserPropertyBean().getUserGlods());
        // The picker's coins must reach both the stored bean and the walk page's balance text.
        assertEquals(String.valueOf(500 + coins), coinLabel(activity.findViewById(android.R.id.content)).getText().toString());
    }

    @Test
    public void signPopupsKeepTheStreakRulesAsWritten() {
        TimeZone saved = TimeZone.getDefault();
        long now = System.currentTimeMillis();
        // A zone where it is noon now: 1 h ago is the same day, 13 h ago the day before (and
        // within isWithinDay's 23 h 36 min), 72 h ago a gap.
        TimeZone.setDefault(new SimpleTimeZone((int) (12 * HOUR - now % (24 * HOUR)), "noon"));
        try {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            // {sign date hours ago, streak before, days shown (0 = hint hidden), streak after, date set to now}
            long[][] rows = {{1, 1, 2, 1, 0}, {1, 2, 1, 2, 0}, {1, 3, 0, 3, 0},
                    {13, 0, 2, 1, 1}, {13, 1, 1, 2, 1}, {13, 2, 0, 3, 1}, {13, 3, 0, 3, 0},
                    {72, 2, 2, 1, 1}};
            // Every row is run against all three popup kinds. For example, {13, 1, 1, 2, 1} means
            // a sign 13 h ago with streak 1 shows 1 day, leaves streak 2, and sets the sign date
            // to now; {72, 2, 2, 1, 1} means a gap resets the streak to 1.
            for (int kind = 0; kind < 3; kind++) {
                for (long[] row : rows) {
                    UserPropertyBean bean = new UserPropertyBean();
                    bean.setSignDate(now - row[0] * HOUR);
                    bean.setSignDays((int) row[1]);
                    // A fresh bean is stored before each popup, so the rows do not carry state
                    // into each other.
                    AppPrefs.setUserPropertyBean(bean);
                    CenterPopupView popup = kind == 0 ? new SignPopup(host, null)
                            : kind == 1 ? new SignSuccessPopup(host, null) : new SignDoubleGoldPopup(host, 80, null);
                    new XPopup.Builder(host).asCustom(popup).show();

                    String what = popup.getClass().getSimpleName() + Arrays.toString(row);
                    assertEquals(what, row[2] == 0 ? View.GONE : View.VISIBLE,
                            popup.findViewById(R.id.llSignDayHint).getVisibility());
                    if (row[2] != 0) {
                        assertEquals(what, String.valueOf(row[2]),
                                ((TextView) popup.findViewById(R.id.tvSignDays)).getText().toString());
                    }
                    UserPropertyBean after = AppPrefs.getUserPropertyBean();
                    assertEquals(what, row[3], after.getSignDays());
                    // row[4] is 1 when the popup must have moved the sign date to now or later,
                    // and 0 when it must have left the old date.
                    assertEquals(what, row[4] == 1, after.getSignDate() >= now);
                    // Each popup is dismissed so the next one is shown alone.
                    popup.dismiss();
                }
            }
        } finally {
            // Restored in finally, because the default zone is global to the JVM.
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void mainPageBindsAndStartsTheStepServiceAndTakesItsCounts() {
        // 41 steps dated today are stored first, so the page reports 41 at start and one step
        // detector event raises it to 42.
        AppPrefs.setCurStepNum(41);
        AppPrefs.setCurStepDate();
        MainActivity activity = startMain();
        Application app = RuntimeEnvironment.getApplication();

        // The service must be both started and bound through the activity's own connection.
        assertEquals(StepService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(shadowOf(app).getBoundServiceConnections().contains(activity.stepServiceConnection));
        assertEquals(41, MainActivity.stepCount);
        // The event goes straight into the service's listener; a single step detector value counts
        // as one step.
        stepService.onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR))
                .setValues(new float[]{1f}).setTimestamp(1).build());
        assertEquals(42, MainActivity.stepCount);
    }

    /**
     * Returns the first direct child of the content frame of the given type, or null.
     */
    private static <T extends View> T onPage(MainActivity activity, Class<T> popup) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (popup.isInstance(content.getChildAt(i))) return popup.cast(content.getChildAt(i));
        }
        return null;
    }

    /** The walk page's balance: the text next to the "我的金币" label. */
    private static TextView coinLabel(View view) {
        // The label text must equal "我的金币 " with its trailing space; the balance is taken as child
        // 1 of the label's parent.
        if (view instanceof TextView && "我的金币 ".contentEquals(((TextView) view).getText())) {
            return (TextView) ((ViewGroup) view.getParent()).getChildAt(1);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = coinLabel(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
