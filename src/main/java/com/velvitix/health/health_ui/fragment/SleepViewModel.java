/*
 * Drives the sleep tab: the user picks a bedtime and a get-up time in a bottom time picker, saving
 * them puts the profile into a sleeping state, and confirming a popup ends it. initData must run
 * first with the hosting Activity, because it loads userInfo, registers the Messenger handlers and
 * builds the picker that the two pick commands only show once it exists. While sleeping, a
 * one-second Rx timer refreshes sleepStatusText with the time slept or the time left until
 * bedtime, and a rain MediaPlayer loops when toggled on. State lives in AppPrefs as the profile, a
 * sleep-status flag and a short history list, and statusHolder emits false on entering sleep and
 * true on leaving it.
 */
package com.velvitix.health.health_ui.fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import app.health.common.event.bus.EventTokens;
import app.health.util.AppPrefs;
import app.health.util.ClickGuard;
import app.health.util.TimeUtils;
import app.ui.callback.PairCallback;
import app.ui.popup.SleepEndPopup;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import io.reactivex.Observable;
import io.reactivex.Observer;

import com.umeng.analytics.MobclickAgent;
import com.velvitix.health.R;
import com.velvitix.health.bean.SevenSleepData;
import com.velvitix.health.bean.SleepTimeDataBean;
import com.velvitix.health.bean.UserInfoData;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.ToastUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class SleepViewModel extends BaseViewModel {

    private Activity activity;
    /**
     * Tells the shared picker callback which field a selection fills: 0 for bedtime, 1 for get-up
     * time, and -1 after handling so that a stray callback changes nothing.
     */
    private int pickerType=-1;
    private TimePickerView timePicker;
    /**
     * Profile loaded in initData; the picker callback writes the chosen dates into it before
     * endSleep saves them, and the timer and event handlers read its sleep date with no null
     * check, so they rely on initData having run.
     */
    private UserInfoData userInfo;

    /**
     * Handle captured in onSubscribe so that the event handler, onResume, the end-sleep flow and
     * onDestroy can stop the ticking timer.
     */
    private io.reactivex.disposables.Disposable timerDisposable;
    /**
     * Epoch milliseconds of the accepted bedtime pick; 0 means no pick, which endSleep rejects. It
     * is reset to 0 after each save.
     */
    private long sleepStartTime;
    /**
     * Same rules as sleepStartTime, applied to the get-up pick.
     */
    private long getUpTime;
    private MediaPlayer mediaPlayer;

    // 观察属性
    public ObservableField<Boolean> isSleeping=new ObservableField(false);
    public ObservableField<String> dateText=new ObservableField<>("");
    public ObservableField<String> sleepStatusText=new ObservableField<>("");

    public ObservableField<String> sleepStartText=new ObservableField<>("00:00");

    public ObservableField<String> getUpText=new ObservableField<>("00:00");

    /**
     * Gap between the two picks, updated only when a pick passes the 30-minute check.
     */
    public ObservableField<String> durationText=new ObservableField<>("0:00");
    public ObservableField<Boolean> hasSleepData=new ObservableField(false);

    /**
     * The label doubles as the on/off state of the sound: toggleWhiteNoise compares against the
     * start text to decide which way to switch.
     */
    public ObservableField<String> whiteNoiseText=new ObservableField<>("开启白噪音");

    /**
     * One-shot event the view observes: false when a sleep starts, true when it ends or none is
     * active.
     */
    public SleepStateHolder statusHolder=new SleepStateHolder();

    public SleepViewModel(@NonNull Application application) {
        super(application);
    }

    // 切换白噪音状态
    public BindingCommand whiteNoiseCommand=new BindingCommand(()->{
        toggleWhiteNoise();
    });

    public BindingCommand updateSleepDateCommand=new BindingCommand(()->{
        if (AppPrefs.isCurrentSleepStatus()) {
            ARouter.getInstance().build("/start/updateSleepDate").navigation();
        }else {
            ToastUtils.showShort("您还未设置睡眠时间哦^_^");
        }

    });

    public BindingCommand sleepStartCommand=new BindingCommand(()->{
        pickSleepStartTime();
    });
    public BindingCommand getUpCommand=new BindingCommand(()->{
        pickGetUpTime();
    });
    /**
     * The start button runs endSleep, which is the method that saves the picked times and enters
     * the sleeping state.
     */
    public BindingCommand startSleepCommand=new BindingCommand(()->{
          endSleep();
    });

    public BindingCommand endSleepCommand=new BindingCommand(()->{
        endSleepConfirm();
    });
    private void startTimer(){
        // Emits the first tick at once and then every second on the io scheduler, delivering to
        // the main thread so the ObservableField update runs on the UI thread. interval never
        // completes on its own, so ticking goes on until the stored disposable is disposed.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull io.reactivex.disposables.Disposable d) {
                        timerDisposable=d;
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Long tick) {


                        // A positive difference means bedtime has passed, so the text counts time
                        // slept from the bedtime; otherwise it counts down from now to the
                        // bedtime. For example, bedtime 23:00 seen at 22:30 takes the countdown
                        // branch.
                        if (System.currentTimeMillis()-userInfo.getSleepDate()>0) {

                            sleepStatusText.set("您已睡眠 "+ TimeUtils.formatHoursMinutes(userInfo.getSleepDate(),System.currentTimeMillis()));

                        }else {
                            sleepStatusText.set("距离睡眠时间还有 "+ TimeUtils.formatHoursMinutes(System.currentTimeMillis(),userInfo.getSleepDate()));
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Only prepares a fresh player for the rain sound, releasing the old one, and does not start
     * playback; toggleWhiteNoise calls start.
     */
    private void startWhiteNoise(){
        try {
            if (mediaPlayer!=null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer=null;
            }
            if (mediaPlayer==null) {
                mediaPlayer = MediaPlayer.create(activity, R.raw.rain);
            }
            // Each completion restarts the current player, which loops the sound until it is
            // stopped or released.
            mediaPlayer.setOnCompletionListener(player -> {
                replayWhiteNoise(mediaPlayer);
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void registerEvents() {
        // On this event the timer is disposed and the status text is computed once from the
        // existing userInfo, so the text stops ticking until onResume or endSleep starts a new
        // timer.
        Messenger.getDefault().register(this, EventTokens.REFRESH_SLEEP_STATE, new BindingAction() {
            @Override
            public void call() {

                if (AppPrefs.isCurrentSleepStatus()) {

                    dateText.set(TimeUtils.getCurrentTime());
                    if (timerDisposable != null && !timerDisposable.isDisposed()) {
                        timerDisposable.dispose();
                    }

                    if (System.currentTimeMillis()-userInfo.getSleepDate()>0) {

                        sleepStatusText.set("您已睡眠 "+ TimeUtils.formatHoursMinutes(userInfo.getSleepDate(),System.currentTimeMillis()));

                    }else {
                        sleepStatusText.set("距离睡眠时间还有 "+ TimeUtils.formatHoursMinutes(System.currentTimeMillis(),userInfo.getSleepDate()));
                    }
                }
            }
        });
        // Reloads userInfo so that a changed profile's sleep date feeds later text updates, then
        // refreshes the text once. With no sleeping status, nothing is reloaded.
        Messenger.getDefault().register(this, EventTokens.REFRESH_USER_INFO, new BindingAction() {
            @Override
            public void call() {
                if (AppPrefs.isCurrentSleepStatus()) {

                    userInfo=AppPrefs.getCurrentWalkUserBaseInfo();

                    if (System.currentTimeMillis()-userInfo.getSleepDate()>0) {

                        sleepStatusText.set("您已睡眠 "+ TimeUtils.formatHoursMinutes(userInfo.getSleepDate(),System.currentTimeMillis()));

                    }else {
                        sleepStatusText.set("距离睡眠时间还有 "+ TimeUtils.formatHoursMinutes(System.currentTimeMillis(),userInfo.getSleepDate()));
                    }
                }
            }
        });
    }


    /**
     * Ignores its argument and restarts the field, which is the player the listener was attached
     * to unless it has been replaced since.
     */
    private void replayWhiteNoise(MediaPlayer player){
        mediaPlayer.start();
    }

    private void toggleWhiteNoise() {
        // Returns with no change while ClickGuard.isFastClick reports true.
        if (ClickGuard.isFastClick()) {
            return;
        }
        // The start label means the sound is off, so this branch builds a fresh, unstarted player;
        // the isPlaying check then normally takes the start path and switches the label to the
        // stop text.
        if (whiteNoiseText.get().equals("开启白噪音")) {
            startWhiteNoise();

            if (mediaPlayer != null) {
                if (!mediaPlayer.isPlaying()) {
                    whiteNoiseText.set("关闭白噪音");
                    mediaPlayer.start();
                } else {
                    whiteNoiseText.set("开启白噪音");
                    mediaPlayer.stop();
                }
            }
            mediaPlayer.start();
        } else {
            stopWhiteNoise();
        }
    }

    // Also used when a sleep ends, since the toggle sits on the sleeping half of the page.
    private void stopWhiteNoise() {
        // The label is reset first so that the next toggle builds a new player. The player is only
        // stopped here; release is left to startWhiteNoise or onDestroy.
        whiteNoiseText.set("开启白噪音");
        if (mediaPlayer!=null) {

            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        }
    }
    // 弹出就寝时间选择器
    private void pickSleepStartTime() {
        // Does nothing until showTimePicker has built the picker. Setting pickerType before show
        // tells the shared callback to fill the bedtime.
        if (timePicker!=null) {
            pickerType=0;
            timePicker.show();
        }
    }

    // 弹出起床时间选择器
    private void pickGetUpTime() {
        if (timePicker!=null) {
            pickerType=1;
            timePicker.show();
        }
    }

    // 保存就寝与起床时间并进入睡眠状态
    private void endSleep() {

        // Both picks must have been accepted. A pick refused for ordering resets its time to 0, so
        // the save stops here with a toast.
        if (sleepStartTime==0) {
            ToastUtils.showShortSafe("请设置就寝时间");
            return;
        }
        if (getUpTime==0) {
            ToastUtils.showShortSafe("请设置起床时间");
            return;
        }

        // The picker callback wrote the chosen dates into userInfo; only those go over the stored
        // info, so a profile saved since the tab opened stays. The status flag follows.
        UserInfoData stored=AppPrefs.getCurrentWalkUserBaseInfo();
        stored.setSleepDate(userInfo.getSleepDate());
        stored.setGetUpDate(userInfo.getGetUpDate());
        AppPrefs.setCurrentWalkUserBaseInfo(stored);
        AppPrefs.setCurrentSleepStatus(true);
        // Re-read after saving so userInfo matches what the timer and event handlers will read.
        userInfo= AppPrefs.getCurrentWalkUserBaseInfo();
        isSleeping.set(true);
        statusHolder.state.setValue(false);
        startTimer();
        dateText.set(TimeUtils.getCurrentTime());

        //设置睡眠信息友盟统计

        HashMap<String,String> map=new HashMap<>();
        // Sends the saved bedtime and get-up time to analytics as decimal epoch-millisecond
        // strings.
        map.put("sleepStartTime",""+userInfo.getSleepDate());
        map.put("sleepEndTime",""+userInfo.getGetUpDate());

        MobclickAgent.onEvent(activity,"sleep_tab_set_sleep_date",map);

        SevenSleepData sleepData= AppPrefs.getSevenSleepData();
        SleepTimeDataBean timeDataBean;
        // Each new history entry holds the picked times; its end is overwritten with the real end
        // time when the sleep is confirmed over.
        if (sleepData!=null) {
            List<SleepTimeDataBean> dataList = sleepData.getDataList() != null ? sleepData.getDataList() : new java.util.ArrayList<>();
            if (dataList!=null) {
                if (dataList.size()>0) {
                    // Caps the history at 8 entries: with 7 the append makes 8, and from then on
                    // each save drops index 0 first, so the size stays at 8. A missing list (a fresh
                    // install) starts a new one; a missing record means nothing is stored.
                    if (dataList.size()>7) {
                        dataList.remove(0);
                        timeDataBean = new SleepTimeDataBean();
                        timeDataBean.setStartSleepDate(sleepStartTime);
                        timeDataBean.setEndSleepDate(getUpTime);
                        dataList.add(timeDataBean);
                    }else {
                        timeDataBean = new SleepTimeDataBean();
                        timeDataBean.setStartSleepDate(sleepStartTime);
                        timeDataBean.setEndSleepDate(getUpTime);
                        dataList.add(timeDataBean);
                    }
                }else {
                    timeDataBean = new SleepTimeDataBean();
                    timeDataBean.setStartSleepDate(sleepStartTime);
                    timeDataBean.setEndSleepDate(getUpTime);
                    dataList.add(timeDataBean);
                }
                sleepData.setDataList(dataList);
                AppPrefs.setSevenSleepData(sleepData);
            }
        }
        // Cleared so the next sleep needs both picks again; the displayed time texts keep their
        // values.
        sleepStartTime=0;
        getUpTime=0;

    }

    // 确认后结束本次睡眠，并记录实际结束时间
    private void endSleepConfirm(){

        // The popup reports a Boolean, and only true ends the sleep; cancel does nothing.
        SleepEndPopup endPopup = new SleepEndPopup(this.activity, new PairCallback<SleepEndPopup, Boolean>() {
            @Override
            public void onConfirm(SleepEndPopup first, Boolean confirmed) {
                if (confirmed) {
                    if (first!=null) {
                        first.dismiss();
                    }

                    try {

                        // With no loaded profile, the status flag, timer and sound are left alone,
                        // but the newest history entry is still closed below.
                        if (userInfo!=null) {

                            // Reloaded so a profile saved during the sleep is kept.
                            userInfo=AppPrefs.getCurrentWalkUserBaseInfo();
                            userInfo.setSleepDate(0);
                            userInfo.setGetUpDate(0);
                            AppPrefs.setCurrentWalkUserBaseInfo(userInfo);
                            AppPrefs.setCurrentSleepStatus(false);
                            // 重置按钮状态,允许再睡眠
                            isSleeping.set(false);
                            if (timerDisposable != null && !timerDisposable.isDisposed()) {
                                timerDisposable.dispose();
                            }
                            stopWhiteNoise();
                        }

                        SevenSleepData sleepData=AppPrefs.getSevenSleepData();
                        SleepTimeDataBean item;
                        if (sleepData!=null){

                            List<SleepTimeDataBean> dataList = sleepData.getDataList();
                            if (dataList!=null) {
                                if (dataList.size()>0){
                                    // Replaces the planned get-up time of the newest entry with
                                    // the current time. An empty or missing list is left
                                    // untouched.
                                    item = dataList.get(dataList.size() - 1);
                                    item.setEndSleepDate(System.currentTimeMillis());
                                    sleepData.setDataList(dataList);
                                    AppPrefs.setSevenSleepData(sleepData);
                                }
                            }
                        }
                        // An exception earlier in this block skips this signal and is only
                        // printed.
                        statusHolder.state.setValue(true);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onCancel() {

            }
        });

        // The popup is built around the Activity supplied by initData.
        new com.lxj.xpopup.XPopup.Builder(activity).asCustom(endPopup).show();
    }

    public class SleepStateHolder{

       public SingleLiveEvent<Boolean> state=new SingleLiveEvent<>();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer and releases the player so that neither keeps running after the
        // ViewModel is destroyed.
        if (timerDisposable!=null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        if (mediaPlayer!=null&&mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        if (mediaPlayer!=null) mediaPlayer.release();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restarts the timer from scratch only while sleeping, discarding any handle left by an
        // earlier subscription or by the event handler that disposed it.
        if (AppPrefs.isCurrentSleepStatus()) {

            if (timerDisposable!=null){
                timerDisposable.dispose();
                timerDisposable=null;
            }
            startTimer();
        }

    }

    public void showTimePicker() {
        // One picker serves both fields; the pickerType set by the pick methods selects the branch
        // that handles the chosen date.
        timePicker = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调


                // Bedtime branch: if a get-up time is set, the bedtime must come more than 30
                // minutes earlier (30*60*1000 = 1,800,000 ms). For example, a get-up time of 07:00
                // and a bedtime of 06:45 differ by 900,000 ms and are refused with a toast that
                // leaves the previous pick in place.
                if (pickerType == 0) {

                    //获取就寝时间

                    if (userInfo != null) {

                        long endTime = userInfo.getGetUpDate();

                        // With no get-up time yet, any date is accepted, since there is nothing to
                        // compare against.
                        if (endTime > 0) {

                            if (endTime - date.getTime() > 0) {

                                if (endTime - date.getTime() > 30 * 60 * 1000) {

                                    sleepStartText.set(TimeUtils.formatHourMinuteDate(date));
                                    sleepStartTime = date.getTime();
                                    durationText.set(TimeUtils.formatDateDiff(date.getTime(), endTime));
                                    userInfo.setSleepDate(date.getTime());
                                }
                                else {
                                    ToastUtils.showShortSafe("睡眠时间过短，无法满足正常休息😯");
                                }

                            } else {
                                // A bedtime at or after the get-up time clears sleepStartTime so
                                // that endSleep refuses, while userInfo keeps its earlier sleep
                                // date.
                                ToastUtils.showShortSafe("结束时间不能小于开始时间");
                                sleepStartTime = 0;
                            }

                        } else {

                            sleepStartText.set(TimeUtils.formatHourMinuteDate(date));
                            sleepStartTime = date.getTime();
                            userInfo.setSleepDate(date.getTime());
                        }

                    }

                    // Reset so that a later callback without a fresh pick request is ignored.
                    pickerType = -1;
                } else if (pickerType == 1) {

                    //起床时间
                    if (userInfo != null) {

                        // Get-up branch: the same rules with the roles reversed, compared against
                        // the bedtime held in userInfo.
                        long startTime = userInfo.getSleepDate();

                        if (startTime > 0) {

                            if (date.getTime() - startTime > 0) {
                                if (date.getTime() - startTime > 30 * 60 * 1000) {
                                    getUpText.set(TimeUtils.formatHourMinuteDate(date));
                                    getUpTime = date.getTime();
                                    durationText.set(TimeUtils.formatDateDiff(startTime, date.getTime()));
                                    userInfo.setGetUpDate(date.getTime());
                                } else {
                                    ToastUtils.showShortSafe("睡眠时间过短，无法满足正常休息😯");
                                }
                            } else {
                                ToastUtils.showShortSafe("结束时间不能小于开始时间");
                                // Clears getUpTime so that endSleep refuses, while userInfo keeps
                                // its earlier get-up date.
                                getUpTime = 0;
                            }

                        } else {
                            userInfo.setGetUpDate(date.getTime());
                            getUpText.set(TimeUtils.formatHourMinuteDate(date));
                            getUpTime = date.getTime();
                        }

                    }
                    pickerType = -1;
                }

                Log.i("pvTime", "onTimeSelect : " + TimeUtils.formatHourMinuteDate(date));
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged : " + TimeUtils.formatHourMinuteDate(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .isCyclic(false)
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                }).setItemVisibleCount(5)
                .setLineSpacingMultiplier(2f)
                .isAlphaGradient(true)
                .setTextColorOut(Color.parseColor("#999999"))
                .setTextColorCenter(Color.parseColor("#16bd71"))
                .build();

        // In dialog mode the content container is stretched to full width and pinned to the
        // bottom, and the window slides in from the bottom with a 0.3 dim behind it.
        Dialog mDialog = timePicker.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }
    /**
     * Supplies the Activity used by the player, popup, picker and analytics, and loads userInfo,
     * so it must run before any command fires.
     */
    public void initData(Activity activity){
        this.activity=activity;
        userInfo= AppPrefs.getCurrentWalkUserBaseInfo();
        //校验睡眠状态是否仍然有效
        long getUpDate=userInfo.getGetUpDate();

        // This check runs before registerEvents and the status check below, so an expired sleep
        // opens in the not-sleeping state. A get-up time of 0 skips the check.
        if (getUpDate!=0) {
            //起床时间早于当前时间，说明睡眠已结束，重置上一次的睡眠状态
            if (System.currentTimeMillis()-getUpDate>0 ) {

                if (AppPrefs.isCurrentSleepStatus()) {
                    ToastUtils.showShortSafe("睡眠结束了哦😯，又是精神慢慢滴啦！");
                    AppPrefs.setCurrentSleepStatus(false);
                    userInfo.setSleepDate(0);
                    userInfo.setGetUpDate(0);
                    // 更新睡眠信息
                    AppPrefs.setCurrentWalkUserBaseInfo(userInfo);
                }
            }
        }
        registerEvents();
        // While sleeping, the player is only prepared, not started, so the label keeps its start
        // text. No timer starts here; onResume starts it when the status is sleeping.
        if (AppPrefs.isCurrentSleepStatus()) {
            isSleeping.set(true);
            dateText.set(TimeUtils.getCurrentTime());
            startWhiteNoise();
            statusHolder.state.setValue(false);
        }else {
            isSleeping.set(false);
            statusHolder.state.setValue(true);

        }

        // Built last, once activity is set, because the picker builder takes that Activity.
        showTimePicker();
    }

}
