/*
 * Exercises the sleep tab in a bare FragmentActivity host: choosing bed and get-up times in the
 * date picker, starting and ending a sleep, the stored list of nights, the bar chart, the
 * white-noise player, and clearing a sleep whose get-up time has passed. State is seeded and read
 * through AppPrefs (user info, the sleep flag and the nights list) before open(), because the page
 * reads it when it is created. Views are found by their label text and values by their position in
 * a row, so the helpers depend on the tab's layout. Every click is followed by idling the main
 * looper before assertions.
 */
package com.velvitix.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.contrarywind.view.WheelView;
import com.velvitix.health.bean.SevenSleepData;
import com.velvitix.health.bean.SleepTimeDataBean;
import com.velvitix.health.bean.UserInfoData;
import com.velvitix.health.health_ui.activity.UpdateSleepDateActivity;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import app.health.util.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** The sleep tab (route /fragment/sleepPageFragment): times, start/end, records, chart, white noise. */
@RunWith(RobolectricTestRunner.class)
public class SleepTest {

    private static final long MIN = 60_000L;
    private static final long HOUR = 60 * MIN;

    private FragmentActivity host;
    private View page;

    @Before
    public void rainSoundLasts1Second() {
        // Robolectric's media player shadow needs info for each source. Here every source lasts
        // 1000 ms with no preparation delay, which lets the loop test run past the clip's end.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void bedtimeAndGetUpOpenThePickerAndTakeTheChosenTimes() {
        open();
        text("就寝时间").performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // choose sets each wheel directly and confirms, and the dialog must close. Tomorrow at
        // 23:00 to the next day at 07:00 is shown as 8 hours.
        choose(day(1, 23, 0));
        assertFalse(picker.isShowing());
        pick("起床时间", day(2, 7, 0));

        assertEquals("23:00", value("就寝时间"));
        assertEquals("07:00", value("起床时间"));
        assertEquals("8小时", value("睡眠时长 "));
    }

    @Test
    public void pickerKeepsTimesMoreThan30MinutesApartAndTheEndAfterTheStart() {
        open();
        pick("起床时间", day(1, 7, 0));
        // Get-up is tomorrow at 07:00. Bed at 06:45 is 15 minutes before it, which is too short;
        // bed at 08:00 is after get-up and is refused. The bed row keeps its initial 00:00.
        pick("就寝时间", day(1, 6, 45));
        assertEquals("睡眠时间过短，无法满足正常休息😯", ShadowToast.getTextOfLatestToast());
        pick("就寝时间", day(1, 8, 0));
        assertEquals("结束时间不能小于开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals("00:00", value("就寝时间"));

        // Bed at 06:00 leaves one hour and is accepted. Get-up at 06:20 would leave 20 minutes;
        // get-up at 05:00 would be before bed. Both are refused, and the row keeps 07:00.
        pick("就寝时间", day(1, 6, 0));
        assertEquals("06:00", value("就寝时间"));
        assertEquals("1小时", value("睡眠时长 "));
        pick("起床时间", day(1, 6, 20));
        assertEquals("睡眠时间过短，无法满足正常休息😯", ShadowToast.getTextOfLatestToast());
        pick("起床时间", day(1, 5, 0));
        assertEquals("结束时间不能小于开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals("07:00", value("起床时间"));
    }

    @Test
    public void startSleepRefusesWithoutBothTimes() {
        open();
        text("开始睡眠").performClick();
        assertEquals("请设置就寝时间", ShadowToast.getTextOfLatestToast());
        pick("就寝时间", day(1, 23, 0));
        text("开始睡眠").performClick();
        // The second toast is checked only after idling, so it may be posted rather than shown
        // synchronously.
        idle();
        assertEquals("请设置起床时间", ShadowToast.getTextOfLatestToast());

        assertTrue(text("开始睡眠").isShown());
        assertFalse(AppPrefs.isCurrentSleepStatus());
        // A refused start writes nothing. On a fresh install the nights list is null rather than
        // empty.
        assertNull(AppPrefs.getSevenSleepData().getDataList());
    }

    @Test
    public void startSleepEntersSleepingAndStoresTheFirstNightOfAFreshInstall() {
        open();
        startSleep(day(1, 23, 0), day(2, 7, 0));

        assertTrue(text("结束睡眠").isShown());
        assertFalse(text("开始睡眠").isShown());
        // Child 0 of the sleeping panel shows the current clock time in HH:mm.
        assertEquals(new SimpleDateFormat("HH:mm").format(new Date()), sleepingText(0));
        // The status text updates asynchronously, so it is polled with real sleeps instead of
        // being asserted straight away.
        waitForStatus("距离睡眠时间还有 ");
        assertTrue(AppPrefs.isCurrentSleepStatus());
        UserInfoData user = AppPrefs.getCurrentWalkUserBaseInfo();
        List<SleepTimeDataBean> nights = AppPrefs.getSevenSleepData().getDataList();
        assertEquals(1, nights.size());
        assertEquals(user.getSleepDate(), nights.get(0).getStartSleepDate());
        assertEquals(user.getGetUpDate(), nights.get(0).getEndSleepDate());
        // 23:00 to 07:00 is 480 minutes, and the stored record must match the user's stored times.
        assertEquals(480 * MIN, user.getGetUpDate() - user.getSleepDate());
    }

    @Test
    public void sleepRecordsKeepTheLatestEight() {
        SleepTimeDataBean[] old = new SleepTimeDataBean[8];
        for (int i = 0; i < 8; i++) {
            // Eight nights are placed at hour offsets from the epoch, night i starting at (i+1) h.
            // Starting a ninth must drop the oldest (1 h), leave the list beginning at 2 h and
            // append the new night at index 7.
            old[i] = night((i + 1) * HOUR, (i + 9) * HOUR);
        }
        records(old);
        open();
        startSleep(day(1, 23, 0), day(2, 7, 0));

        List<SleepTimeDataBean> nights = AppPrefs.getSevenSleepData().getDataList();
        assertEquals(8, nights.size());
        assertEquals(2 * HOUR, nights.get(0).getStartSleepDate());
        assertEquals(AppPrefs.getCurrentWalkUserBaseInfo().getSleepDate(), nights.get(7).getStartSleepDate());
    }

    @Test
    public void endSleepConfirmClearsTheSleepAndEndsTheLastNightNowWhileSleepAgainOnlyCloses() {
        long now = System.currentTimeMillis();
        // A matching record is seeded so that ending the sleep has a night to close.
        sleeping(now - 2 * HOUR, now + 6 * HOUR);
        records(night(now - 2 * HOUR, now + 6 * HOUR));
        open();

        text("结束睡眠").performClick();
        idle();
        // The sleep-again button closes the dialog and must change nothing.
        host.findViewById(R.id.tvSleepAgain).performClick();
        idle();
        assertNull(host.findViewById(R.id.tvSleepAgain));
        assertTrue(AppPrefs.isCurrentSleepStatus());
        assertTrue(text("结束睡眠").isShown());

        text("结束睡眠").performClick();
        idle();
        // Taken before the confirm click, it bounds the end time written by the page from below.
        long before = System.currentTimeMillis();
        host.findViewById(R.id.tvToSleepEnd).performClick();
        idle();
        assertNull(host.findViewById(R.id.tvToSleepEnd));
        assertTrue(text("开始睡眠").isShown());
        assertFalse(AppPrefs.isCurrentSleepStatus());
        assertEquals(0, AppPrefs.getCurrentWalkUserBaseInfo().getSleepDate());
        assertEquals(0, AppPrefs.getCurrentWalkUserBaseInfo().getGetUpDate());
        // Index 0 is the single seeded night, whose end must be rewritten to the moment of ending.
        long end = AppPrefs.getSevenSleepData().getDataList().get(0).getEndSleepDate();
        assertTrue(end >= before && end <= System.currentTimeMillis());
    }

    @Test
    public void startAndEndSleepKeepAProfileSavedSinceThePageOpened() {
        open();
        // The profile is saved after the page opened. Starting and ending must keep these values,
        // so the page cannot write back a user object that still holds the values from when it
        // opened.
        profile(30, "170cm/60kg");
        startSleep(day(1, 23, 0), day(2, 7, 0));
        UserInfoData user = AppPrefs.getCurrentWalkUserBaseInfo();
        assertEquals(30, user.getAge());
        assertEquals("170cm/60kg", user.getWeightHeight());
        assertEquals(480 * MIN, user.getGetUpDate() - user.getSleepDate());

        profile(41, "180cm/75kg");
        text("结束睡眠").performClick();
        idle();
        host.findViewById(R.id.tvToSleepEnd).performClick();
        idle();
        user = AppPrefs.getCurrentWalkUserBaseInfo();
        assertEquals(41, user.getAge());
        assertEquals("180cm/75kg", user.getWeightHeight());
        assertEquals(0, user.getSleepDate());
    }

    @Test
    public void chartHasABarOfMinutesSleptPerNightAndRedrawsWhenTheNightsChange() {
        // One night of 480 minutes starting at the epoch, and the bar height is in minutes.
        records(night(0, 480 * MIN));
        open();
        BarChart chart = find(page, BarChart.class);
        assertTrue(chart.isShown());
        assertFalse(text("暂无睡眠记录").isShown());
        assertEquals(Arrays.asList(480f), heights(chart));

        long now = System.currentTimeMillis();
        // Bed is two hours ago and the sleep is ended at once, so the new night spans about 120
        // minutes. The integer division floors to whole minutes, and the check allows one minute
        // of slack.
        startSleep(at(now - 2 * HOUR), at(now + 6 * HOUR));
        text("结束睡眠").performClick();
        idle();
        host.findViewById(R.id.tvToSleepEnd).performClick();
        idle();
        // Index 1 is the new night, because the seeded one stays at index 0.
        SleepTimeDataBean last = AppPrefs.getSevenSleepData().getDataList().get(1);
        float slept = (last.getEndSleepDate() - last.getStartSleepDate()) / MIN;
        assertEquals(Arrays.asList(480f, slept), heights(chart));
        assertTrue(slept >= 119);
    }

    @Test
    public void whiteNoiseTogglePlaysRainInALoopAndTheToggleOrEndingTheSleepStopsIt() throws Exception {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Records every shadow player as it is created, so the test can always take the newest
        // one.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        long now = System.currentTimeMillis();
        sleeping(now + HOUR, now + 9 * HOUR);
        open();

        text("开启白噪音").performClick();
        idle();
        ShadowMediaPlayer rain = players.get(players.size() - 1);
        assertEquals(R.raw.rain, rain.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, rain.getState());
        // Idling 1.5 s runs past the 1 s clip. A player still in STARTED shows that the rain keeps
        // playing in a loop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(ShadowMediaPlayer.State.STARTED, rain.getState());

        Thread.sleep(2100); // the toggle drops taps within 2 s of the last one
        text("关闭白噪音").performClick();
        idle();
        assertEquals(ShadowMediaPlayer.State.STOPPED, rain.getState());
        assertTrue(text("开启白噪音").isShown());

        Thread.sleep(2100);
        text("开启白噪音").performClick();
        idle();
        // After the stop, turning the noise on again leaves the old player in END, so the page
        // must have released it and created a new one. That newest player is the one ending the
        // sleep must stop.
        assertEquals(ShadowMediaPlayer.State.END, rain.getState());
        text("结束睡眠").performClick();
        idle();
        host.findViewById(R.id.tvToSleepEnd).performClick();
        idle();
        assertEquals(ShadowMediaPlayer.State.STOPPED, players.get(players.size() - 1).getState());
        // After the sleep ends, the toggle shows its turn-on label again.
        assertNotNull(find(page, TextView.class, "开启白噪音"));
    }

    @Test
    public void updateCommandOpensTheUpdatePageOnlyWhileSleeping() {
        open();
        text("修改睡眠时间").performClick();
        // With nothing stored, the command shows a toast and starts no activity.
        assertEquals("您还未设置睡眠时间哦^_^", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        long now = System.currentTimeMillis();
        sleeping(now + HOUR, now + 9 * HOUR);
        // The page is reopened after seeding because the sleep state is checked on this fresh
        // instance.
        open();
        text("修改睡眠时间").performClick();
        assertEquals(UpdateSleepDateActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSleepWhoseGetUpTimeHasPassedIsClearedWhenThePageOpens() {
        long now = System.currentTimeMillis();
        // Get-up was an hour ago, so opening must show a toast, clear the flag and times, and show
        // the start button.
        sleeping(now - 9 * HOUR, now - HOUR);
        open();

        assertEquals("睡眠结束了哦😯，又是精神慢慢滴啦！", ShadowToast.getTextOfLatestToast());
        assertFalse(AppPrefs.isCurrentSleepStatus());
        assertEquals(0, AppPrefs.getCurrentWalkUserBaseInfo().getSleepDate());
        assertEquals(0, AppPrefs.getCurrentWalkUserBaseInfo().getGetUpDate());
        assertTrue(text("开始睡眠").isShown());
    }

    // --- helpers ---

    private void open() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The fragment comes from the router. commitNow plus idle makes its view available before
        // page is read.
        Fragment sleep = (Fragment) ARouter.getInstance().build("/fragment/sleepPageFragment").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, sleep).commitNow();
        idle();
        page = sleep.getView();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row with the given label and confirms the time in the picker. */
    private void pick(String row, Calendar when) {
        text(row).performClick();
        choose(when);
    }

    private void choose(Calendar when) {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Same mapping as the wheels: year counts from 1900, month is zero-based, and day of month
        // minus one.
        int[] index = {when.get(Calendar.YEAR) - 1900, when.get(Calendar.MONTH),
                when.get(Calendar.DAY_OF_MONTH) - 1, when.get(Calendar.HOUR_OF_DAY), when.get(Calendar.MINUTE)};
        String[] tags = {"year", "month", "day", "hour", "minute"};
        // setCurrentItem jumps straight to each index instead of stepping with keys.
        for (int i = 0; i < tags.length; i++) {
            ((WheelView) picker.findViewWithTag(tags[i])).setCurrentItem(index[i]);
        }
        picker.findViewWithTag("confirm").performClick();
        idle();
    }

    private void startSleep(Calendar bed, Calendar getUp) {
        pick("就寝时间", bed);
        pick("起床时间", getUp);
        text("开始睡眠").performClick();
        idle();
    }

    /** The row of the label is clicked; the value sits next to the label. */
    private View text(String label) {
        TextView view = find(page, TextView.class, label);
        // For the two time labels the clickable element is the enclosing row. Every other label is
        // clicked itself.
        return "就寝时间".equals(label) || "起床时间".equals(label) ? (View) view.getParent() : view;
    }

    private String value(String label) {
        ViewGroup row = (ViewGroup) find(page, TextView.class, label).getParent();
        // The value is the second child of the label's row.
        return ((TextView) row.getChildAt(1)).getText().toString();
    }

    /** 0: the date, 1: the status text of the sleeping page. */
    private String sleepingText(int child) {
        // The sleeping panel is the parent of the end button. Its child 0 holds the time and child
        // 1 the status.
        ViewGroup sleeping = (ViewGroup) text("结束睡眠").getParent();
        return ((TextView) sleeping.getChildAt(child)).getText().toString();
    }

    private void waitForStatus(String prefix) {
        // At most 100 rounds of a 20 ms real sleep followed by a looper idle, about 2 s in total.
        // The final assertion reports the actual text as its message.
        for (int i = 0; i < 100 && !sleepingText(1).startsWith(prefix); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        assertTrue(sleepingText(1), sleepingText(1).startsWith(prefix));
    }

    private static <T extends View> T find(View view, Class<T> type) {
        return find(view, type, null);
    }

    private static <T extends View> T find(View view, Class<T> type, String text) {
        // A null text matches any view of the type. A non-null text casts to TextView and requires
        // an exact match, unlike the prefix match used in SettingsTest.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<Float> heights(BarChart chart) {
        List<Float> heights = new ArrayList<>();
        // Reads the first data set, one bar per stored night, in list order.
        for (BarEntry bar : chart.getData().getDataSetByIndex(0).getValues()) {
            heights.add(bar.getY());
        }
        return heights;
    }

    private static Calendar day(int days, int hour, int minute) {
        Calendar when = Calendar.getInstance();
        // Adds whole days to today and sets hour and minute, keeping the current seconds and
        // milliseconds.
        when.add(Calendar.DAY_OF_MONTH, days);
        when.set(Calendar.HOUR_OF_DAY, hour);
        when.set(Calendar.MINUTE, minute);
        return when;
    }

    private static Calendar at(long millis) {
        Calendar when = Calendar.getInstance();
        when.setTimeInMillis(millis);
        return when;
    }

    /**
     * Stores both times and sets the sleep flag on, as a running sleep looks after a start.
     */
    private static void sleeping(long bed, long getUp) {
        UserInfoData user = AppPrefs.getCurrentWalkUserBaseInfo();
        user.setSleepDate(bed);
        user.setGetUpDate(getUp);
        AppPrefs.setCurrentWalkUserBaseInfo(user);
        AppPrefs.setCurrentSleepStatus(true);
    }

    /** What the user info page stores on save. */
    private static void profile(int age, String weightHeight) {
        UserInfoData user = AppPrefs.getCurrentWalkUserBaseInfo();
        user.setAge(age);
        user.setWeightHeight(weightHeight);
        AppPrefs.setCurrentWalkUserBaseInfo(user);
    }

    private static SleepTimeDataBean night(long start, long end) {
        SleepTimeDataBean night = new SleepTimeDataBean();
        night.setStartSleepDate(start);
        night.setEndSleepDate(end);
        return night;
    }

    private static void records(SleepTimeDataBean... nights) {
        SevenSleepData data = new SevenSleepData();
        // The list is wrapped in an ArrayList so it stays mutable for the page to append to and
        // trim.
        data.setDataList(new ArrayList<>(Arrays.asList(nights)));
        AppPrefs.setSevenSleepData(data);
    }
}
