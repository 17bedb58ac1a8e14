/*
 * Exposes bindable commands for the settings screen, and each one navigates through ARouter to
 * another page when the view fires it. The agreement and privacy commands look up a URL through
 * AppUtils with the application instance and hand it to one shared web page under the key webUrl.
 * The sleep-date command opens its editor only while AppPrefs reports an active sleep status;
 * otherwise it shows a toast.
 */
package com.velvitix.health.health_ui.fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import app.health.util.AppPrefs;
import app.health.util.AppUtils;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

import android.app.Application;

import androidx.annotation.NonNull;

import com.velvitix.health.base.MyBaseApp;

import me.goldze.mvvmhabit.utils.ToastUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * des: 设置
 */
public class SettingViewModel extends BaseViewModel {

    public BindingCommand aboutUsCommand = new BindingCommand(() -> ARouter.getInstance().build("/start/aboutUsPag").navigation());

    public BindingCommand userAgreementCommand=new BindingCommand(()->{
        String url= AppUtils.getUserAgreementUrl(MyBaseApp.instance);
        ARouter.getInstance().build("/start/comWebPage").withString("webUrl",url).navigation();
    });

    public BindingCommand privacyPolicyCommand=new BindingCommand(()->{
        String url=AppUtils.getPrivacyUrl(MyBaseApp.instance);
        ARouter.getInstance().build("/start/comWebPage").withString("webUrl",url).navigation();

    });

    public BindingCommand userInfoCommand=new BindingCommand(()->{
        ARouter.getInstance().build("/start/settingUserInfo").navigation();
    });

    /**
     * Uses the same sleep-status guard as updateSleepDateCommand in SleepViewModel, so both entry
     * points refuse while no sleep is set.
     */
    public BindingCommand sleepDateCommand=new BindingCommand(()->{
        if (AppPrefs.isCurrentSleepStatus()) {
            ARouter.getInstance().build("/start/updateSleepDate").navigation();
        }else {
            ToastUtils.showShortSafe("您还未设置睡眠目标😯");
        }

    });

    public SettingViewModel(@NonNull Application application) {
        super(application);
    }
}
