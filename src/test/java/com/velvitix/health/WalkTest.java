/*
 * Tests the walk tab inside MainActivity: the step count, distance and calories, the age-based
 * goal, the red packet, and the three coin slots with their countdowns and double reward. setUp
 * swaps the Rx computation scheduler for the TestScheduler clock and adds a fake step counter
 * sensor. It also seeds AppPrefs with 2500 steps stamped today and 100 coins, and registers a
 * created StepService's binder for bindService. Each test builds a fresh MainActivity with open
 * and drives it with step, tap and advance, which all drain the main looper. Values are then read
 * back from views, from the circle's drawn text and from AppPrefs.
 */
package com.velvitix.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.adsdk.core.api.AdFill;
import com.adsdk.core.api.AdScreen;
import com.tencent.mmkv.MMKV;
import com.velvitix.health.base.MyBaseApp;
import com.velvitix.health.bean.UserInfoData;
import com.velvitix.health.bean.UserPropertyBean;
import com.velvitix.health.health_ui.activity.MainActivity;
import com.velvitix.health.health_ui.activity.SettingUserInfoActivity;
import com.velvitix.health.service.StepService;
import com.velvitix.health.widget.CircleProgressView;

import app.health.util.AppPrefs;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

/**
 * The walk tab, hosted by MainActivity as the app opens it (route /fragment/walkFragment), with
 * StepService bound to it and fed through the step counter sensor.
 */
@RunWith(RobolectricTestRunner.class)
public class WalkTest {
    /** Stands in for the computation scheduler the coin countdowns run on. */
    private final TestScheduler clock = new TestScheduler();
    private SensorManager sensors;
    private Sensor counter;
    private MainActivity page;

    @Before
    public void setUp() {
        // Countdowns on the computation scheduler move only when advance moves this clock; real
        // time does not advance them.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        MyBaseApp.initialized = true;
        Application app = RuntimeEnvironment.getApplication();
        sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        // step sends its readings to every listener on this sensor manager, which is how the
        // service receives counts.
        shadowOf(sensors).addSensor(counter);
        AppPrefs.setNewUserOpenRedpack(true);
        AppPrefs.setCurStepNum(2500);
        // Stamps the stored count as today's so that open shows 2500. newDayCountsFromZero
        // overwrites the stamp with a time a day earlier.
        AppPrefs.setCurStepDate();
        coins(100);
        // Created for each test; bindService from the page then receives this service's binder.
        StepService service = Robolectric.buildService(StepService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, StepService.class),
                service.onBind(null));
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        // Turns ad fill off again so that a test which turned it on leaves the next one with no
        // fill.
        AdFill.setFill(false);
    }

    @Test
    public void tabShowsStoredStepsMetersAndKcal() {
        open();
        // The expected values follow the stored 2500 steps. Distance is 2500 × 0.7 = 1750.00,
        // calories 108.78, and the balance is the 100 from setUp.
        assertEquals("2500", drawnText(page.findViewById(R.id.circleProgress)));
        assertEquals("1750.00", text(R.id.tvDistance));
        assertEquals("米", text(R.id.tvUnitSecond));
        assertEquals("108.78", valueBefore("千卡"));
        assertEquals("100", valueAfter("我的金币 "));
    }

    @Test
    public void serviceCountFromTheSensorReachesThePage() {
        open();
        // The first reading sets a base and only the rise counts. 10000 then 10500 adds 500 to the
        // stored 2500, giving 3000; distance is 3000 × 0.7 = 2100.00.
        step(10000);
        step(10500);
        assertEquals("3000", drawnText(page.findViewById(R.id.circleProgress)));
        assertEquals("2100.00", text(R.id.tvDistance));
        assertEquals("130.54", valueBefore("千卡"));
        assertEquals(3000, AppPrefs.getCurStepNum());
        assertEquals(3000, MainActivity.stepCount);
    }

    @Test
    public void newDayCountsFromZero() {
        MMKV.defaultMMKV().encode("curStepDate", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1));
        open();
        // On a new day the first reading, 12000, counts as 0 rather than adding to 2500. The next
        // reading, 12040, shows 40.
        step(12000);
        assertEquals("0", drawnText(page.findViewById(R.id.circleProgress)));
        step(12040);
        assertEquals("40", drawnText(page.findViewById(R.id.circleProgress)));
    }

    @Test
    public void goalTipAndUnitFollowTheAgeBand() {
        AppPrefs.setCurStepNum(5500);
        String low = "\u76ee\u524d\u8fd0\u52a8\u91cf\u8fc7\u4f4e";
        String great = "\u771f\u5389\u5bb3";
        String keepOn = "\u5728\u53ef\u4ee5\u575a\u6301";
        // Ages 30 and 50 give the 10000 goal, 51 and 59 give 9400, and 60 gives 7500. The pairs
        // 50/51 and 59/60 pin each band's edge.
        Object[][] bands = {{30, "10000", low}, {50, "10000", low}, {51, "9400", great},
                {59, "9400", great}, {60, "7500", keepOn}};
        for (Object[] band : bands) {
            age((Integer) band[0]);
            open();
            assertEquals("age " + band[0], band[1], text(R.id.tvWalkTarget));
            assertTrue("age " + band[0], text(R.id.tvTip).startsWith((String) band[2]));
            float weight = ((LinearLayout.LayoutParams) page.findViewById(R.id.tvUnitFirst).getLayoutParams()).weight;
            // Only ages 60 and up give the first unit a layout weight of 0.4; younger bands leave
            // it at 0.
            assertEquals("age " + band[0], (Integer) band[0] >= 60 ? 0.4f : 0f, weight, 0f);
        }

        // An age saved after the page opened with none still picks its band on the next step.
        age(0);
        open();
        age(65);
        step(10000);
        assertEquals("7500", text(R.id.tvWalkTarget));
    }

    @Test
    public void redPacketAddsThreeThousandOnceThenGoalDialog() {
        // Set to false so the red-packet entry is there to click.
        AppPrefs.setNewUserOpenRedpack(false);
        open();
        assertNull(page.findViewById(R.id.tvSuperSign));
        page.findViewById(R.id.new_redpack).performClick();
        idle();
        assertNotNull(page.findViewById(R.id.tvSuperSign));
        // The packet adds 3000 to the 100 from setUp.
        assertEquals("3100", valueAfter("我的金币 "));
        assertEquals(3100, AppPrefs.getUserPropertyBean().getUserGlods());

        // A second page finds the packet used: the entry is gone, the goal view is shown and the
        // balance is still 3100, so the 3000 was added only once.
        open();
        assertNull(page.findViewById(R.id.new_redpack));
        assertNotNull(page.findViewById(R.id.tvSuperSign));
        assertEquals("3100", valueAfter("我的金币 "));
    }

    @Test
    public void readyCoinAddsItsAmountOnceAndShowsThePopup() {
        open();
        TextView coin = page.findViewById(R.id.tvDuration);
        assertEquals(View.VISIBLE, coin.getVisibility());
        int amount = Integer.parseInt(coin.getText().toString());
        // A ready slot offers 5 to 40 coins and is animated while it waits.
        assertTrue(amount >= 5 && amount <= 40);
        assertNotNull(coin.getAnimation());

        coin.performClick();
        idle();
        assertEquals("" + (100 + amount), valueAfter("我的金币 "));
        assertEquals("" + amount, ((TextView) page.findViewById(R.id.tvGlodNum)).getText().toString());
        assertNull(coin.getAnimation());

        // A second tap on a taken slot adds nothing and hides it, while the other slots stay
        // visible.
        coin.performClick();
        idle();
        assertEquals(100 + amount, AppPrefs.getUserPropertyBean().getUserGlods());
        assertEquals(View.INVISIBLE, coin.getVisibility());
        for (int other : new int[]{R.id.tvStepGoal, R.id.tvSteps, R.id.tvCalories}) {
            assertEquals(View.VISIBLE, page.findViewById(other).getVisibility());
        }

        // 300 s on the test clock brings the slot back with a new amount in the same range.
        advance(300);
        assertEquals(View.VISIBLE, coin.getVisibility());
        amount = Integer.parseInt(coin.getText().toString());
        assertTrue(amount >= 5 && amount <= 40);
    }

    @Test
    public void slotsAreReadyDueOrCountingDown() {
        // Slot times are compared with the real clock: slot one is a minute past, slot two half a
        // second ahead and slot three a minute ahead. Slots one and two pay at once, while slot
        // three waits hidden.
        long now = System.currentTimeMillis();
        AppPrefs.setOneNextReceiveGlod(now - 60_000);
        AppPrefs.setTwoNextReceiveGlod(now + 500);
        AppPrefs.setThreeNextReceiveGlod(now + 60_000);
        open();
        int one = tap(R.id.tvDuration);
        int two = tap(R.id.tvStepGoal);
        assertTrue(one > 0 && two > 0);
        assertEquals(0, tap(R.id.tvSteps));
        assertEquals(View.INVISIBLE, page.findViewById(R.id.tvSteps).getVisibility());

        // 60 s on the test clock makes slot three due.
        advance(60);
        assertTrue(tap(R.id.tvSteps) > 0);

        // Slot one was taken at open. After 180 more seconds, 240 in all, it is still counting
        // down; 60 s more, 300 in all, makes it ready.
        advance(180);
        assertEquals(0, tap(R.id.tvDuration));
        advance(60);
        assertTrue(tap(R.id.tvDuration) > 0);
    }

    @Test
    public void aSlotCountingDownOnTwoPagesGetsReadyOnTheNewerOne() {
        open();
        tap(R.id.tvDuration);
        advance(100);
        open();
        // Slot one was taken on the first page and 100 s passed before a second page opened. After
        // 300 more seconds the newer page shows it again.
        for (int second = 0; second < 300; second++) advance(1); // one tick at a time, as on a device
        assertEquals(View.VISIBLE, page.findViewById(R.id.tvDuration).getVisibility());
    }

    @Test
    public void declinedDoubleGoesToRewardVideoThenDoubleGoldPopup() {
        open();
        int first = tap(R.id.tvDuration);
        // With no fill, the default from tearDown, asking to double ends at once. No double popup
        // appears and the balance keeps only the tapped amount.
        page.findViewById(R.id.rlDouble).performClick();
        idle();
        assertNull(page.findViewById(R.id.imgClose));
        assertEquals(100 + first, coinsShown());

        // With fill on, doubling shows the ad screen. Closing it and letting 600 ms pass brings
        // the popup with the slot's amount, and closing that credits the amount again.
        AdFill.setFill(true);
        int second = tap(R.id.tvStepGoal);
        page.findViewById(R.id.rlDouble).performClick();
        idle();
        View close = find(page.getWindow().getDecorView(), AdScreen.CLOSE);
        close.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("" + second, ((TextView) page.findViewById(R.id.tvGlodNum)).getText().toString());
        page.findViewById(R.id.imgClose).performClick();
        idle();
        // The second slot pays twice: a first slot of 10 and a second of 20 give 100 + 10 + 2 × 20
        // = 150.
        assertEquals(100 + first + 2 * second, coinsShown());
        assertEquals(100 + first + 2 * second, AppPrefs.getUserPropertyBean().getUserGlods());
    }

    @Test
    public void profilePromptOpensUserInfo() {
        open();
        View prompt = page.findViewById(R.id.llWalkHeader);
        assertEquals(View.VISIBLE, prompt.getVisibility());
        prompt.performClick();
        assertEquals(new ComponentName(page, SettingUserInfoActivity.class),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent());
    }

    private void open() {
        page = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private void step(float reading) {
        // Sent to every registered listener; the main looper is then drained so the page shows the
        // result.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(counter, new float[]{reading}).build());
        idle();
    }

    /** Taps a coin slot and returns the coins it added to the balance on the page. */
    private int tap(int coinId) {
        // Reads the balance shown on the page, not AppPrefs, so it returns 0 when a tap pays
        // nothing.
        int before = coinsShown();
        page.findViewById(coinId).performClick();
        idle();
        return coinsShown() - before;
    }

    private void advance(int seconds) {
        // Runs every countdown task due within that time, then the main-thread work those tasks
        // posted.
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void coins(int coins) {
        UserPropertyBean bean = new UserPropertyBean();
        bean.setUserGlods(coins);
        // Replaces the whole stored bean, with only the coin count set.
        AppPrefs.setUserPropertyBean(bean);
    }

    private static void age(int age) {
        UserInfoData user = new UserInfoData();
        user.setAge(age);
        AppPrefs.setCurrentWalkUserBaseInfo(user);
    }

    private int coinsShown() {
        return Integer.parseInt(valueAfter("我的金币 "));
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The value shown next to a label: the label's sibling before or after it. */
    private String valueBefore(String label) {
        return sibling(label, -1);
    }

    private String valueAfter(String label) {
        return sibling(label, 1);
    }

    private String sibling(String label, int offset) {
        // The label is searched for only under the page's frameLayout, and its value must sit in
        // the same parent at index −1 or +1. A missing label or neighbour ends in a
        // NullPointerException.
        View labelView = find(page.findViewById(R.id.frameLayout), label);
        ViewGroup row = (ViewGroup) labelView.getParent();
        return ((TextView) row.getChildAt(row.indexOfChild(labelView) + offset)).getText().toString();
    }

    private static View find(View view, String textOrDescription) {
        // A content description match is checked before a TextView's full text. The search is
        // depth first, first child first, and returns the first match.
        if (textOrDescription.equals(String.valueOf(view.getContentDescription()))
                || view instanceof TextView && textOrDescription.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), textOrDescription);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text the step circle draws in its centre. */
    private static String drawnText(CircleProgressView circle) {
        StringBuilder drawn = new StringBuilder();
        // This Canvas's drawText only records the string it is given, and all strings drawn are
        // joined in order.
        circle.onDraw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.append(text);
            }
        });
        return drawn.toString();
    }

    @Test
    public void stepCircleArcEndsAtItsProgressAfterARelayoutAndACodeBuiltCircleDrawsItsText() {
        open();
        CircleProgressView circle = page.findViewById(R.id.circleProgress);
        circle.setProgress(80);
        circle.requestLayout();
        // Two relayouts, each followed by looper time, check that laying out again keeps the arc
        // at its progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        circle.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        float[] sweep = new float[1];
        Paint[] textPaint = new Paint[1];
        // Records the last arc's sweep and the paint of the last text drawn.
        Canvas canvas = new Canvas() {
            @Override
            public void drawArc(android.graphics.RectF oval, float start, float sweepAngle, boolean useCenter, Paint paint) {
                sweep[0] = sweepAngle;
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                textPaint[0] = paint;
            }
        };
        circle.onDraw(canvas);
        // Progress 80 of 100 gives 80 × 360 / 100 = 288 degrees.
        assertEquals(80 * 360 / 100f, sweep[0], 0f);

        // A circle built in code, with no layout attributes, must still draw its text at a
        // non-zero size in a colour that is not fully transparent.
        CircleProgressView built = new CircleProgressView(page);
        built.setCenterText("2500");
        built.onDraw(canvas);
        assertTrue(textPaint[0].getTextSize() > 0 && android.graphics.Color.alpha(textPaint[0].getColor()) > 0);
    }
}
