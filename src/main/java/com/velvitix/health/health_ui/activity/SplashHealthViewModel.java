/*
 * Fetches the remote app configuration and turns it into the ad switch. The switch is held in two
 * places: MyBaseApp.initialized, which SettingUserInfoActivity reads before showing an
 * interstitial, and adSwitchHolder.openAdEvent, which observers receive. The request subscribes on
 * an IO thread, delivers on the main thread and is bound to the view model's lifecycle. Only two
 * things change either value: a code-200 response with an entry for MyBaseApp.channel, or an
 * exception while reading the data. A network failure leaves both unchanged.
 */
package com.velvitix.health.health_ui.activity;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import com.velvitix.health.base.MyBaseApp;
import com.velvitix.health.bean.AppControlBean;
import com.velvitix.health.bean.BaseData;

import app.network.AppInfoApi;
import app.network.NetworkException;
import app.network.ResultSubscriber;
import app.network.RetrofitClient;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.RxUtils;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class SplashHealthViewModel extends BaseViewModel {
    public AdSwitchHolder adSwitchHolder = new AdSwitchHolder();

    public SplashHealthViewModel(@NonNull Application application) {
        super(application);
    }

    public class AdSwitchHolder {
        /**
         * Carries the ad decision to whichever screen observes it. setValue is safe to call here
         * because observeOnMain delivers on the main thread.
         */
        public SingleLiveEvent<Boolean> openAdEvent = new SingleLiveEvent<>();
    }

    public void loadAppInfo() {
        RetrofitClient.getInstance().createService(AppInfoApi.class)
                .getAppInfo()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.subscribeOnIo())
                .compose(RxUtils.observeOnMain())
                .subscribe(new ResultSubscriber<BaseData<AppControlBean>>() {
                    @Override
                    public void onSuccess(BaseData<AppControlBean> response) {
                        Log.d("initViewData", "=-=-=-> " + response.toString());
                        try {
                            if (response.getCode() == 200) {
                                AppControlBean appControl = response.getData();
                                List<AppControlBean.AppNameInfo> zouluOneList = appControl.getZouluOne();
                                // Entries are checked in list order. A matching entry with version
                                // 1 sets both values from isOpenAd and returns at once. A matching
                                // entry with another version sets them to false, and the loop
                                // continues. For example, with [channel A version 2, channel A
                                // version 1 openAd true], the result is first false and then true.
                                for (AppControlBean.AppNameInfo info : zouluOneList) {
                                    if (info.getChannelName().equals(MyBaseApp.channel)) {
                                        if (info.getVersion() == 1) {
                                            MyBaseApp.initialized = info.isOpenAd();
                                            adSwitchHolder.openAdEvent.setValue(info.isOpenAd());
                                            return;
                                        } else {
                                            MyBaseApp.initialized = false;
                                            adSwitchHolder.openAdEvent.setValue(false);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            MyBaseApp.initialized = false;
                            adSwitchHolder.openAdEvent.setValue(false);
                        }
                    }

                    @Override
                    public void onFailure(NetworkException exception) {

                    }
                });
    }
}
