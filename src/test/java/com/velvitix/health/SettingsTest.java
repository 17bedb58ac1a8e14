/*
 * Drives the settings tab, the user-info page and the sleep-time update page the way a user would,
 * then checks what AppPrefs stored, which toasts showed and which activities started. Rows are
 * tapped by label or by a view inside the row, picker wheels are turned with d-pad key presses,
 * and rulers are dragged with timed touch events. Every helper that clicks then idles the main
 * looper, so posted work and dialogs have settled before the next assertion. State is seeded
 * through storeSleep before a page opens, and expected times are computed from the clock with at()
 * and hhmm() rather than written as fixed text.
 */
package com.velvitix.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.contrarywind.view.WheelView;
import com.velvitix.health.bean.UserInfoData;
import com.velvitix.health.health_ui.activity.AboutUsActivity;
import com.velvitix.health.health_ui.activity.CommWebActivity;
import com.velvitix.health.health_ui.activity.SettingUserInfoActivity;
import com.velvitix.health.health_ui.activity.UpdateSleepDateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import app.health.util.AppPrefs;
import app.health.util.DisplayUtils;

/** Settings tab, the user-info page and the update-sleep-date page (issue 11). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * One hour in milliseconds, used to place bed and get-up times relative to the current clock.
     */
    private static final long HOUR = 3600_000L;

    @Test
    public void settingRowsOpenTheirPages() {
        View page = openSettings().getView();

        // findText matches by prefix in depth-first order, so the first text view under the tab
        // that starts with the label is the one clicked.
        tap(page, "关于我们");
        assertEquals(AboutUsActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(page, "个人信息");
        assertEquals(SettingUserInfoActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(page, "用户协议");
        // webUrlOf also checks that the started intent targets the web activity, then runs it and
        // returns the URL its WebView loaded.
        assertEquals("http://www.health-app.example/zoulu_file/happly_walk_yhxy.html", webUrlOf(nextStarted()));
        tap(page, "隐私政策");
        assertEquals("http://www.health-app.example/zoulu_file/happly_walk_yszc.html", webUrlOf(nextStarted()));
    }

    @Test
    public void sleepDateRowOpensTheUpdatePageOnlyWhileSleeping() {
        View page = openSettings().getView();
        tap(page, "睡眠时间");
        // With no sleep stored, the row starts nothing and shows a toast instead.
        assertNull(nextStarted());
        assertEquals("您还未设置睡眠目标😯", ShadowToast.getTextOfLatestToast());

        // Bed is one hour ahead and get-up nine hours ahead, so the sleep is still current. The
        // tab was opened before this call, so the row has to read the stored state when it is
        // tapped, not only when the tab opens.
        storeSleep(System.currentTimeMillis() + HOUR, System.currentTimeMillis() + 9 * HOUR, true);
        tap(page, "睡眠时间");
        assertEquals(UpdateSleepDateActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void openingSettingsClearsOnlyASleepWhoseGetUpTimeHasPassed() {
        long now = System.currentTimeMillis();
        // Get-up is six hours ahead, so opening the tab must keep the flag and the stored time
        // unchanged.
        storeSleep(now - 2 * HOUR, now + 6 * HOUR, true);
        openSettings();
        assertTrue(AppPrefs.isCurrentSleepStatus());
        assertEquals(now + 6 * HOUR, AppPrefs.getCurrentWalkUserBaseInfo().getGetUpDate());

        // Get-up was an hour ago, so a freshly opened tab must reset the flag and zero both times.
        // Each openSettings builds a new host, so the check runs on every open.
        storeSleep(now - 9 * HOUR, now - HOUR, true);
        openSettings();
        assertFalse(AppPrefs.isCurrentSleepStatus());
        assertEquals(0, AppPrefs.getCurrentWalkUserBaseInfo().getSleepDate());
        assertEquals(0, AppPrefs.getCurrentWalkUserBaseInfo().getGetUpDate());
    }

    @Test
    public void userInfoPicksAgeHeightWeightAndSexThenSaves() {
        Activity page = Robolectric.buildActivity(SettingUserInfoActivity.class).setup().get();

        // pickAge presses down ten times from the wheel's initial 20 to reach 30.
        pickAge(page, 30);
        assertEquals("30", valueOfRow(page, R.id.ageTitle));

        tap(page, R.id.tvHWTItle);
        // unit is the height ruler's tick spacing, 12 dp in pixels. With one centimetre per tick,
        // a 10-unit leftward drag raises the value by 10, giving the asserted 170.0.
        float unit = 12 * page.getResources().getDisplayMetrics().density;
        drag(page.findViewById(R.id.scaleWheelView_height), 10 * unit);
        // A weight tick is dp2px(10) pixels and 0.1 kg, so 55 ticks to the left add 5.5 kg to the
        // starting 60 kg, giving 65.5.
        drag(page.findViewById(R.id.ruler_weight), 55 * DisplayUtils.dp2px(10));
        page.findViewById(R.id.btn_choose_result).performClick();
        idle();
        assertEquals("170.0cm/65.5kg", valueOfRow(page, R.id.tvHWTItle));
        // The popup's confirm button is no longer in the hierarchy after the click, which shows
        // that the popup was dismissed.
        assertNull(page.findViewById(R.id.btn_choose_result));

        page.findViewById(R.id.rBtnMan).performClick();
        // The save label is searched for from the decor view, so any text view in the window can
        // match, not just those in the content area.
        tap(page.getWindow().getDecorView(), "保存");
        UserInfoData user = AppPrefs.getCurrentWalkUserBaseInfo();
        assertEquals(30, user.getAge());
        assertEquals(170f, user.getHeight(), 0f);
        assertEquals(65.5f, user.getWeight(), 0f);
        assertEquals("170.0cm/65.5kg", user.getWeightHeight());
        // Tapping the man radio button stores sex as 1.
        assertEquals(1, user.getSex());
        assertTrue(page.isFinishing());

        // A fresh page must restore the stored sex into the radio buttons. Saving again without
        // touching them must still write 1, so the restored check has to feed the saved value.
        page = Robolectric.buildActivity(SettingUserInfoActivity.class).setup().get();
        assertTrue(((RadioButton) page.findViewById(R.id.rBtnMan)).isChecked());
        tap(page.getWindow().getDecorView(), "保存");
        assertEquals(1, AppPrefs.getCurrentWalkUserBaseInfo().getSex());
    }

    @Test
    public void rulersSettleOnTheTickWhereTheFingerLiftsWithinTheirRange() {
        Activity page = Robolectric.buildActivity(SettingUserInfoActivity.class).setup().get();
        tap(page, R.id.tvHWTItle);
        // 60 units pin the height at its minimum of 100; three quarters of a unit more rounds past it.
        int unit = (int) (12 * page.getResources().getDisplayMetrics().density);
        // Unlike drag, this moves to the right, which lowers the height. unit is truncated to an
        // int so every x lands on a whole pixel, and the last move goes three quarters of a tick
        // past the minimum before lifting.
        slide(page.findViewById(R.id.scaleWheelView_height), 300, 300 + 60 * unit, 300 + 60 * unit + unit * 3 / 4);
        assertEquals("100", ((TextView) page.findViewById(R.id.tv_user_height_value)).getText().toString());
        // One move of 55 ticks, lifted where it stopped: 60 + 5.5 kg.
        slide(page.findViewById(R.id.ruler_weight), 300, 300 - 55 * DisplayUtils.dp2px(10));
        assertEquals("65.5kg", ((TextView) page.findViewById(R.id.tv_user_weight_value_two)).getText().toString());
    }

    @Test
    public void userInfoSaveRefusesWithoutAgeOrHeightAndWeight() {
        Activity page = Robolectric.buildActivity(SettingUserInfoActivity.class).setup().get();
        View root = page.getWindow().getDecorView();

        // Save checks age before height and weight. Each refusal shows a toast, keeps the page
        // open and leaves the stored age at 0.
        tap(root, "保存");
        assertEquals("请选择您的年龄", ShadowToast.getTextOfLatestToast());
        pickAge(page, 20);
        assertEquals("20", valueOfRow(page, R.id.ageTitle));
        tap(root, "保存");
        assertEquals("请选择您的身高和体重", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        assertEquals(0, AppPrefs.getCurrentWalkUserBaseInfo().getAge());
    }

    @Test
    public void updatePageShowsStoredTimesPicksNewOnesSavesAndTellsTheSleepTab() {
        // Bed is two hours from now and get-up ten hours from now. The rows must show those
        // instants as HH:mm.
        Calendar bed = at(2, 0);
        Calendar getUp = at(10, 0);
        storeSleep(bed.getTimeInMillis(), getUp.getTimeInMillis(), true);
        FragmentActivity sleepHost = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The sleep tab is attached before the update page opens, so the last assertion can check
        // that the tab reacted to the save by showing its sleeping status.
        Fragment sleepTab = (Fragment) ARouter.getInstance().build("/fragment/sleepPageFragment").navigation();
        sleepHost.getSupportFragmentManager().beginTransaction().add(android.R.id.content, sleepTab).commitNow();
        idle();

        Activity page = Robolectric.buildActivity(UpdateSleepDateActivity.class).setup().get();
        View root = page.getWindow().getDecorView();
        assertEquals(hhmm(bed), valueOfRow(page, R.id.sleepTitle));
        assertEquals(hhmm(getUp), valueOfRow(page, R.id.tvHWTItle));

        // A bedtime one hour in the past is accepted, as long as get-up stays after it and more
        // than 30 minutes away.
        Calendar newBed = at(-1, 0);
        Calendar newGetUp = at(7, 30);
        tap(page, R.id.sleepTitle);
        pickInPicker(newBed);
        tap(page, R.id.tvHWTItle);
        pickInPicker(newGetUp);
        assertEquals(hhmm(newBed), valueOfRow(page, R.id.sleepTitle));
        assertEquals(hhmm(newGetUp), valueOfRow(page, R.id.tvHWTItle));

        tap(root, "保存");
        UserInfoData user = AppPrefs.getCurrentWalkUserBaseInfo();
        // The comparison is made in whole minutes because the picker has no seconds wheel, while
        // at() keeps the current seconds.
        assertEquals(newBed.getTimeInMillis() / 60000, user.getSleepDate() / 60000);
        assertEquals(newGetUp.getTimeInMillis() / 60000, user.getGetUpDate() / 60000);
        assertTrue(AppPrefs.isCurrentSleepStatus());
        assertTrue(page.isFinishing());
        assertNotNull(findText(sleepTab.getView(), "您已睡眠 "));
    }

    @Test
    public void updatePagePickerKeepsBedtimeAndGetUpMoreThan30MinutesApart() {
        Calendar bed = at(2, 0);
        Calendar getUp = at(10, 0);
        storeSleep(bed.getTimeInMillis(), getUp.getTimeInMillis(), true);
        Activity page = Robolectric.buildActivity(UpdateSleepDateActivity.class).setup().get();

        // Worked checks against bed at +2:00 and get-up at +10:00. Get-up at +2:20 is only 20
        // minutes after bed, so it is too short; +1:00 is before bed. Bed at +9:40 is 20 minutes
        // before get-up; +11:00 is after it. All four are refused and both rows keep their old
        // values.
        tap(page, R.id.tvHWTItle);
        pickInPicker(at(2, 20));
        assertEquals("睡眠时间过短，无法满足正常休息😯", ShadowToast.getTextOfLatestToast());
        tap(page, R.id.tvHWTItle);
        pickInPicker(at(1, 0));
        assertEquals("结束时间不能小于开始时间", ShadowToast.getTextOfLatestToast());
        tap(page, R.id.sleepTitle);
        pickInPicker(at(9, 40));
        assertEquals("睡眠时间过短，无法满足正常休息😯", ShadowToast.getTextOfLatestToast());
        tap(page, R.id.sleepTitle);
        pickInPicker(at(11, 0));
        assertEquals("结束时间不能小于开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals(hhmm(bed), valueOfRow(page, R.id.sleepTitle));
        assertEquals(hhmm(getUp), valueOfRow(page, R.id.tvHWTItle));

        // At +2:40, get-up is 40 minutes after bed, more than 30, so the pick is accepted and
        // shown.
        Calendar later = at(2, 40);
        tap(page, R.id.tvHWTItle);
        pickInPicker(later);
        assertEquals(hhmm(later), valueOfRow(page, R.id.tvHWTItle));
    }

    @Test
    public void updatePageRefusesToSaveWithoutBothTimes() {
        Activity page = Robolectric.buildActivity(UpdateSleepDateActivity.class).setup().get();
        View root = page.getWindow().getDecorView();

        // Save validates the bedtime first and the get-up time second. The refused save leaves the
        // sleep flag off.
        tap(root, "保存");
        assertEquals("请设置就寝时间", ShadowToast.getTextOfLatestToast());
        tap(page, R.id.sleepTitle);
        pickInPicker(at(1, 0));
        tap(root, "保存");
        assertEquals("请设置起床时间", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        assertFalse(AppPrefs.isCurrentSleepStatus());
    }

    // --- helpers ---

    private static Fragment openSettings() {
        // A bare FragmentActivity is enough as host. The fragment comes from the router path, and
        // commitNow followed by idle runs its view creation and posted work synchronously, so
        // getView is non-null on return.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment settings = (Fragment) ARouter.getInstance().build("/fragment/settingFragmnt").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, settings).commitNow();
        idle();
        return settings;
    }

    private static void storeSleep(long sleepDate, long getUpDate, boolean sleeping) {
        // Reads the current stored user and overwrites only the two times, so age, sex and other
        // profile fields persist between calls.
        UserInfoData user = AppPrefs.getCurrentWalkUserBaseInfo();
        user.setSleepDate(sleepDate);
        user.setGetUpDate(getUpDate);
        AppPrefs.setCurrentWalkUserBaseInfo(user);
        AppPrefs.setCurrentSleepStatus(sleeping);
    }

    /** Now plus the given hours and minutes, to the minute. */
    private static Calendar at(int hours, int minutes) {
        Calendar c = Calendar.getInstance();
        // Keeps the current seconds and milliseconds and can cross midnight. hhmm ignores the
        // date, so only the clock face is compared.
        c.add(Calendar.MINUTE, hours * 60 + minutes);
        return c;
    }

    private static String hhmm(Calendar c) {
        return String.format("%02d:%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the started web page and returns the address its WebView loaded. */
    private static String webUrlOf(Intent intent) {
        assertEquals(CommWebActivity.class.getName(), intent.getComponent().getClassName());
        Activity web = Robolectric.buildActivity(CommWebActivity.class, intent).setup().get();
        return shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /** Picks the date on the shown picker's wheels (as a user would, one step at a time), confirms. */
    private static void pickInPicker(Calendar when) {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Wheel indices follow the picker's order. Year counts from 1900, month is zero-based as
        // in Calendar, and day is zero-based, so the 15th is index 14. Hour and minute are used as
        // they are.
        int[] targets = {when.get(Calendar.YEAR) - 1900, when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH) - 1,
                when.get(Calendar.HOUR_OF_DAY), when.get(Calendar.MINUTE)};
        String[] tags = {"year", "month", "day", "hour", "minute"};
        for (int i = 0; i < tags.length; i++) {
            // The wheels and the confirm button are found by view tag, so the picker must keep
            // these tags.
            turn((WheelView) picker.findViewWithTag(tags[i]), targets[i]);
        }
        picker.findViewWithTag("confirm").performClick();
        idle();
    }

    /** Opens the age popup and turns its wheel down from the 20 it shows, one step per year. */
    private static void pickAge(Activity page, int age) {
        tap(page, R.id.ageTitle);
        // Starts from 20, so age 30 takes ten presses. Any age of 20 or below takes none and
        // leaves 20.
        for (int i = 20; i < age; i++) {
            page.findViewById(R.id.wheelView).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        }
        page.findViewById(R.id.btnOk).performClick();
        idle();
    }

    /** Turns a wheel with the d-pad until the item at index is in the middle. */
    private static void turn(WheelView wheel, int index) {
        // Steps one key press at a time toward the index. An index outside the wheel's range would
        // never be reached and would keep the loop running.
        while (wheel.getCurrentItem() != index) {
            int key = wheel.getCurrentItem() < index ? KeyEvent.KEYCODE_DPAD_DOWN : KeyEvent.KEYCODE_DPAD_UP;
            wheel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        }
    }

    /** A slow drag of the given distance to the left (no fling), resting before lifting. */
    private static void drag(View ruler, float distance) {
        long t = SystemClock.uptimeMillis();
        float x = 300;
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        // A second move at the same point 5 s later makes the velocity at lift-off zero, so the
        // ruler settles where it is rather than flinging.
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 5000, MotionEvent.ACTION_MOVE, x - distance, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 10000, MotionEvent.ACTION_MOVE, x - distance, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 15000, MotionEvent.ACTION_UP, x - distance, 10, 0));
    }

    /** Presses at the first x, moves slowly through the others (no fling) and lifts at the last. */
    private static void slide(View ruler, float... xs) {
        long t = SystemClock.uptimeMillis();
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xs[0], 10, 0));
        for (int i = 1; i < xs.length; i++) {
            // Moves are 5 s apart, and the lift comes 5 s after the last move at the same x, so
            // there is no velocity left for a fling.
            ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 5000 * i, MotionEvent.ACTION_MOVE, xs[i], 10, 0));
        }
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 5000 * xs.length, MotionEvent.ACTION_UP, xs[xs.length - 1], 10, 0));
    }

    /** Taps the row holding the view with the given id. */
    private static void tap(Activity page, int idInRow) {
        ((View) page.findViewById(idInRow).getParent()).performClick();
        idle();
    }

    private static void tap(View root, String text) {
        findText(root, text).performClick();
        idle();
    }

    /** The value text of the row holding the view with the given id (the row's second child). */
    private static String valueOfRow(Activity page, int idInRow) {
        // Assumes the row holds the label first and the value as its second child.
        ViewGroup row = (ViewGroup) page.findViewById(idInRow).getParent();
        return ((TextView) row.getChildAt(1)).getText().toString();
    }

    private static TextView findText(View view, String prefix) {
        // Depth-first, prefix match, and the first hit wins. It returns null when nothing matches,
        // which makes tap fail with a NullPointerException.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() {
        // Runs every task queued on the main looper now, without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
