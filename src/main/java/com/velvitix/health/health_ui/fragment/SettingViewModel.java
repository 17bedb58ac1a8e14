package com.velvitix.health.health_ui.fragment;

import a.b.a.a.f.a_2;
import app.health.util.AppPrefs;
import app.health.util.AppUtils;
import d.a.a.e.a.b_2;

import android.app.Application;

import androidx.annotation.NonNull;

import com.velvitix.health.base.MyBaseApp;

import d.a.a.i.l;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * des: 设置
 */
public class SettingViewModel extends BaseViewModel {

    public b_2 aboutUsCommand = new b_2(() -> a_2.i().c("/start/aboutUsPag").navigation());

    public b_2 userAgreementCommand=new b_2(()->{
        String url= AppUtils.getPrivacyUrl(MyBaseApp.instance);
        a_2.i().c("/start/comWebPage").withString("webUrl",url).navigation();
    });

    public b_2 privacyPolicyCommand=new b_2(()->{
        String url=AppUtils.getUserAgreementUrl(MyBaseApp.instance);
        a_2.i().c("/start/comWebPage").withString("webUrl",url).navigation();

    });

    public b_2 userInfoCommand=new b_2(()->{
        a_2.i().c("/start/settingUserInfo").navigation();
    });

    public b_2 sleepDateCommand=new b_2(()->{
        // Opens the update page only while a sleep is in progress; otherwise only the hint text
        // goes to l.F.
        if (AppPrefs.isCurrentSleepStatus()) {
            a_2.i().c("/start/updateSleepDate").navigation();
        }else {
            l.F("您还未设置睡眠目标😯");
        }

    });

    public SettingViewModel(@NonNull Application application) {
        super(application);
    }
}
