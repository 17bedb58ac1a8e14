/*
 * Drives the sleep-schedule screen with one shared time picker. sleepCommand and getUpCommand set
 * pickerMode to 0 or 1 and show the picker, and the select callback uses that mode to decide
 * whether the chosen date is a bedtime or a get-up time. Each choice is checked against the other
 * time already stored in userInfo, then written into that object and into the displayed text. save
 * persists userInfo, marks the schedule as set, posts SLEEP_DATE_CHANGED and closes. init must run
 * first, because it sets activity, loads userInfo and builds the picker.
 */
package com.velvitix.health.health_ui.activity;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.umeng.analytics.MobclickAgent;
import com.velvitix.health.R;
import com.velvitix.health.bean.UserInfoData;

import app.health.bus.event.EventKeys;
import app.health.util.AppPrefs;
import app.health.util.TimeUtils;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.ToastUtils;

import java.util.Date;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.Messenger;

public class UpdateSleepDateViewModel extends BaseViewModel {
    /**
     * Stays "00:00" until init loads a saved schedule or a time is picked.
     */
    public ObservableField<String> sleepTimeText = new ObservableField<>("00:00");
    public ObservableField<String> getUpTimeText = new ObservableField<>("00:00");
    private UserInfoData userInfo;
    private Activity activity;
    // 0 ： 表示选择睡眠时间 ，1 ：表示选择起床时间
    private int pickerMode = -1;


    /**
     * Epoch milliseconds picked during this visit, where 0 means none picked yet. save falls back
     * to the dates stored in userInfo when these are 0.
     */
    private long sleepTime, getUpTime;

    public UpdateSleepDateViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand getUpCommand = new BindingCommand(() -> {
        showGetUpPicker();
    });

    private void showGetUpPicker() {
        if (pickerView != null) {
            // The mode must be set before show(), because the shared select callback branches on
            // it.
            pickerMode = 1;
            pickerView.show();

        }
    }

    public BindingCommand sleepCommand = new BindingCommand(() -> {
        showSleepPicker();
    });

    private void showSleepPicker() {
        if (pickerView != null) {
            pickerMode = 0;
            pickerView.show();
        }
    }

    // 保存睡眠数据
    public BindingCommand saveCommand = new BindingCommand<>(() -> {
        save();
    });

    private void save() {
        // A time counts as set if it was picked during this visit or is already stored in
        // userInfo.
        if (sleepTime == 0 && userInfo.getSleepDate() == 0) {
            ToastUtils.showShortSafe("请设置就寝时间");
            return;
        }
        if (getUpTime == 0 && userInfo.getGetUpDate() == 0) {
            ToastUtils.showShortSafe("请设置起床时间");
            return;
        }
        // The select callback has already written the accepted times into userInfo, so saving only
        // persists that object.
        AppPrefs.setCurrentWalkUserBaseInfo(userInfo);
        AppPrefs.setCurrentSleepStatus(true);
        // Reloaded from AppPrefs, so the analytics message reports the values as stored.
        userInfo = AppPrefs.getCurrentWalkUserBaseInfo();
        Messenger.getDefault().sendNoMsg(EventKeys.SLEEP_DATE_CHANGED);
        MobclickAgent.onEvent(activity, "update_sleep_date_time", "睡眠时间：" + userInfo.getSleepDate() + " , 起床时间： " + userInfo.getGetUpDate());
        // Reset so that a later save on the same view model cannot rely on times from this visit.
        sleepTime = 0;
        getUpTime = 0;
        finish();
    }

    /**
     * Null until buildPicker runs. The show methods check it.
     */
    private TimePickerView pickerView;

    /**
     * The type flags select year, month, day, hour and minute without seconds. Each selected Date
     * therefore carries a calendar day as well as a time, which the 30-minute comparisons below
     * depend on.
     */
    public void buildPicker() {
        // 时间选择器
        pickerView = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                if (pickerMode == 0) {
                    if (null != userInfo) {
                        long getUpDate = userInfo.getGetUpDate();
                        if (getUpDate > 0) {
                            // Example: with get-up at 07:00, a bedtime of 23:00 the day before is
                            // 8 h earlier, more than 1000*60*30 = 1,800,000 ms, so it is accepted.
                            // A bedtime of 06:45 the same day is only 15 minutes earlier, so just
                            // the toast appears.
                            if (getUpDate - date.getTime() > 0) {
                                if (getUpDate - date.getTime() > (1000 * 60 * 30)) {
                                    sleepTimeText.set(TimeUtils.formatHourMinuteDate(date));
                                    sleepTime = date.getTime();
                                    userInfo.setSleepDate(date.getTime());
                                } else {
                                    ToastUtils.showShortSafe("睡眠时间过短，无法满足正常休息😯");
                                }
                            } else {
                                // A bedtime at or after the stored get-up time only clears
                                // sleepTime. userInfo keeps its previous sleep date.
                                ToastUtils.showShortSafe("结束时间不能小于开始时间");
                                sleepTime = 0;
                            }

                        } else {
                            // With no stored get-up time there is nothing to compare, so any
                            // bedtime is accepted.
                            sleepTimeText.set(TimeUtils.formatHourMinuteDate(date));
                            sleepTime = date.getTime();
                            userInfo.setSleepDate(sleepTime);
                        }

                    }
                    // The mode is reset after each selection. A later callback that no command
                    // prepared matches neither branch.
                    pickerMode = -1;
                } else if (pickerMode == 1) {
                    if (null != userInfo) {
                        long sleepDate = userInfo.getSleepDate();
                        if (sleepDate > 0) {
                            // Mirrors the bedtime check: the get-up time must be more than 30
                            // minutes after the stored bedtime.
                            if (date.getTime() - sleepDate > 0) {
                                if (date.getTime() - sleepDate > (1000 * 60 * 30)) {
                                    getUpTimeText.set(TimeUtils.formatHourMinuteDate(date));
                                    getUpTime = date.getTime();
                                    userInfo.setGetUpDate(date.getTime());
                                } else {
                                    ToastUtils.showShortSafe("睡眠时间过短，无法满足正常休息😯");
                                }

                            } else {
                                ToastUtils.showShortSafe("结束时间不能小于开始时间");
                                getUpTime = 0;
                            }

                        } else {
                            // With no stored bedtime, any get-up time is accepted.
                            userInfo.setGetUpDate(date.getTime());
                            getUpTimeText.set(TimeUtils.formatHourMinuteDate(date));
                            getUpTime = date.getTime();
                        }
                    }
                    pickerMode = -1;
                }
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .isCyclic(false)
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .setTextColorOut(Color.parseColor("#999999"))
                .setTextColorCenter(Color.parseColor("#16bd71"))
                .build();
        Dialog dialog = pickerView.getDialog();
        //修改动画样式
        if (dialog != null) {
            // MATCH_PARENT width with zero side margins stretches the picker content across the
            // full width at the bottom.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // The window behind the picker is dimmed to 30%.
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    public void init(Activity activity) {
        this.activity = activity;
        userInfo = AppPrefs.getCurrentWalkUserBaseInfo();
        // Saved times are shown only after a schedule has been saved once. Otherwise both texts
        // stay "00:00".
        if (AppPrefs.isCurrentSleepStatus()) {
            sleepTimeText.set(TimeUtils.formatHourMinute(userInfo.getSleepDate()));
            getUpTimeText.set(TimeUtils.formatHourMinute(userInfo.getGetUpDate()));
        }
        // The picker is built after activity is assigned, because the builder uses it as its
        // context.
        buildPicker();
    }
}
