/*
 * Backs the user-info screen. initData copies the stored UserInfoData into three observable
 * fields, the two popups update those fields, and save validates the input, writes userInfo back
 * to AppPrefs and closes. initData must run before any command, because the popups and the
 * analytics call use the stored activity. All edits act on the one userInfo object loaded in
 * initData. If none was stored, height/weight cannot be confirmed, and save does nothing after the
 * age check.
 */
package com.velvitix.health.health_ui.activity;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.umeng.analytics.MobclickAgent;
import com.velvitix.health.bean.UserInfoData;

import app.ui.callback.PairCallback;
import app.ui.callback.TripleCallback;
import app.ui.popup.AgeSelectPopup;
import app.ui.popup.HeightWeightPopup;
import app.health.util.AppPrefs;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class SettingUserInfoViewModel extends BaseViewModel {
    /**
     * Age as text. An empty string means no age has been chosen, which save checks first.
     */
    public ObservableField<String> ageField = new ObservableField<>("");
    public ObservableField<String> heightWeightField = new ObservableField<>("");
    /**
     * Holds 1 or 2, set from the radio group. It stays 2 when the stored sex is 0.
     */
    public ObservableField<Integer> sexField = new ObservableField<>(2);
    /**
     * Null when AppPrefs has no stored user info. Both save and the height/weight confirm check
     * for this.
     */
    private UserInfoData userInfo;
    private Activity activity;
    public BindingCommand saveCommand = new BindingCommand(() -> {
        save();
    });
    public BindingCommand ageCommand = new BindingCommand(() -> {
        showAgePicker();
    });
    public BindingCommand heightWeightCommand = new BindingCommand(() -> {
        showHeightWeightPicker();
    });

    public SettingUserInfoViewModel(@NonNull Application application) {
        super(application);
    }

    private void showHeightWeightPicker() {
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(activity);
        HeightWeightPopup heightWeightPopup = new HeightWeightPopup(activity, new TripleCallback<HeightWeightPopup, Float, Float>() {
            @Override
            public void onConfirm(HeightWeightPopup heightWeightPopup, Float height, Float weight) {
                // With no stored user info, confirming does nothing, and the popup stays open
                // because dismiss() is skipped.
                if (null != userInfo) {
                    userInfo.setHeight(height);
                    userInfo.setWeight(weight);
                    // Float concatenation keeps the decimal part: height 170 and weight 60 display
                    // as 170.0cm/60.0kg.
                    heightWeightField.set(height + "cm" + "/" + weight + "kg");
                    heightWeightPopup.dismiss();
                }
            }

            @Override
            public void onCancel() {

            }
        });
        builder.asCustom(heightWeightPopup).show();
    }

    private void save() {
        // An empty age stops saving before userInfo is examined, so the age prompt appears before
        // any height/weight prompt.
        if (ageField.get().equals("")) {
            ToastUtils.showShort("请选择您的年龄");
            return;
        }
        if (null != userInfo) {
            // A height or weight of zero counts as not set. It can come from the stored data or
            // from a confirm that was never made.
            if (userInfo.getHeight() == 0 || userInfo.getWeight() == 0) {
                ToastUtils.showShort("请选择您的身高和体重");
            } else {
                // The text comes from "" plus an integer, either in initData or in the age popup.
                // For example, "25" parses to 25.
                int userAge = Integer.parseInt(ageField.get());
                userInfo.setAge(userAge);
                userInfo.setSex(sexField.get());
                // The display string is stored next to the numeric height and weight, so initData
                // can restore it later without rebuilding it.
                userInfo.setWeightHeight(heightWeightField.get());
                AppPrefs.setCurrentWalkUserBaseInfo(userInfo);
                Map<String, String> activityParams = new HashMap<>();
                activityParams.put("userAge", "" + ageField.get());
                activityParams.put("widthHeight", "" + heightWeightField.get());
                MobclickAgent.onEvent(activity, "user_base_info_update", activityParams);
                // finish() runs only after the prefs write and the analytics event.
                finish();
            }
        }
    }

    private void showAgePicker() {
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(activity);
        AgeSelectPopup ageSelectPopup = new AgeSelectPopup(activity, new PairCallback<AgeSelectPopup, Integer>() {
            @Override
            public void onConfirm(AgeSelectPopup ageSelectPopup, Integer age) {
                // A null age returns before dismiss(), so the popup stays open and ageField keeps
                // its old value.
                if (null == ageSelectPopup || null == age) {
                    return;
                }
                ageSelectPopup.dismiss();
                ageField.set("" + age);
            }

            @Override
            public void onCancel() {

            }
        });
        builder.asCustom(ageSelectPopup).show();
    }

    public void initData(Activity activity) {
        this.activity = activity;
        userInfo = AppPrefs.getCurrentWalkUserBaseInfo();
        if (userInfo != null) {
            // A stored age of 0 becomes an empty string, so save still asks for an age.
            ageField.set(userInfo.getAge() == 0 ? "" : "" + userInfo.getAge());
            heightWeightField.set(userInfo.getWeightHeight());
            sexField.set(userInfo.getSex() == 0 ? 2 : userInfo.getSex());
        }
    }
}
