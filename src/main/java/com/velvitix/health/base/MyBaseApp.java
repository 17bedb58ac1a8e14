/*
 * Starts the app's libraries in a fixed order when the process starts, and watches the activity
 * lifecycle to show BackgroundShowActivity after the app returns from the background. onCreate
 * sets the static instance and channel before anything that reads them, such as
 * initUmengAnalytics. It also picks full or pre-initialisation of analytics from the stored user
 * consent. The lifecycle callbacks share lastStoppedTime and shouldShowSplash: onActivityStopped
 * records both, and onActivityResumed consults them through launchBackgroundActivity.
 */
package com.velvitix.health.base;

import com.anythink.core.api.ATSDK;

import app.health.util.AppPrefs;
import app.health.util.AppUtils;
import app.health.util.DisplayUtils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.tencent.bugly.Bugly;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.velvitix.health.R;
import com.velvitix.health.health_ui.activity.BackgroundShowActivity;
import com.velvitix.health.health_ui.activity.HealthSplashActivity;
import com.velvitix.health.receiver.SystemBroadcastReceiver;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.crash.CaocConfig;

public class MyBaseApp extends BaseApplication {

    /**
     * Assigned at the start of onCreate. Static methods such as initUmengAnalytics read it, so
     * they must not run before onCreate.
     */
    public static MyBaseApp instance;
    public static final String appKey = "YOUR_APP_KEY";
    public static final String appSecret = "YOUR_APP_SECRET"; //你自己的appSecret
    public static String channel;
    public static boolean initialized = true;

    /**
     * Set on each activity stop from AppUtils.isInBackground, and cleared after a resume when
     * AppUtils.enabled is true.
     */
    public boolean shouldShowSplash = false;
    public static long lastStoppedTime; // 记录上一页面的最后停止时间

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the rest of onCreate so that code later in this method, including
        // initUmengAnalytics, sees a non-null instance.
        instance = this;
        com.alibaba.android.arouter.launcher.ARouter.init(this);
        MMKV.initialize(this);
        // The stored preferences are set up here because isUserAgreeWalkPermiss is read a few
        // lines below.
        AppPrefs.initStore();

        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // channel must be set before initUmengAnalytics, which passes it to UMConfigure.init.
        channel = AppUtils.getChannel(instance);
        registerLifecycleCallbacks();
        configureCrashRestart();
        // Until the stored consent flag is true, only pre-initialisation runs. initUmengAnalytics
        // is public and static and reads only static state, so it can also be called after
        // onCreate.
        if (!AppPrefs.isUserAgreeWalkPermiss()) {
            //预初始化
            UMConfigure.preInit(this, null, null);
        } else {
            initUmengAnalytics();
        }
        DisplayUtils.init(this);

        SystemBroadcastReceiver.register(this);

        initKsAdSdk(this);

        // Android 9 and later require each process that uses WebView to have its own data
        // directory. Processes other than the main one, whose name equals the package name,
        // therefore get their process name as the suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        ATSDK.integrationChecking(this);
        ATSDK.setNetworkLogDebug(true);
        ATSDK.init(this, appKey, appSecret);
        gson = new Gson();
    }

    /**
     * Restarts after a crash go to HealthSplashActivity, and minTimeBetweenCrashesMs is set to
     * 2000.
     */
    private void configureCrashRestart() {
        CaocConfig
                .Builder
                .create()
                .backgroundMode(0)
                .enabled(false).showErrorDetails(true)
                .showRestartButton(true).trackActivities(true)
                .minTimeBetweenCrashesMs(2000)
                .errorDrawable(R.mipmap.ic_launcher)
                .restartActivity(HealthSplashActivity.class)
                .apply();
    }


    private static final String ksSDKAppId = "YOUR_KS_APP_ID";

    /**
     * 初始化KsAd
     */
    public static void initKsAdSdk(Context application) {
        // Static and taking any Context, so it does not depend on the instance field being set.
        KsAdSDK.init(application, new SdkConfig.Builder()
                .appId(ksSDKAppId)
                .showNotification(true)
                .appName("MyWalkSportHeathly").showNotification(true) // 是否显示通知栏
                .debug(true).build());
    }


    public static Gson gson;

    private void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                // When AppUtils.enabled is false, neither the launch nor the reset runs, and
                // shouldShowSplash keeps its value until the next stop overwrites it.
                if (AppUtils.enabled) {
                    launchBackgroundActivity();
                    shouldShowSplash = false;
                }
                Log.d("LifecycleCallback", "::onActivityResumed---> " + activity.getClass().getSimpleName());
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                // Recorded on every stop, including switches between the app's own activities.
                // shouldShowSplash filters those out by asking whether the app as a whole is now
                // in the background.
                lastStoppedTime = System.currentTimeMillis();
                shouldShowSplash = AppUtils.isInBackground();
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });
    }

    public static void initUmengAnalytics() {
        UMConfigure.setLogEnabled(true);
        UMConfigure.init(instance, "YOUR_UMENG_APP_KEY", channel, UMConfigure.DEVICE_TYPE_PHONE, "");
        //设置自定义session间隔时间
        MobclickAgent.setSessionContinueMillis(10 * 1000);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }


    /**
     * Stopped at t=0 and resumed at 12000 ms shows BackgroundShowActivity. Resumed at 8000 ms does
     * not.
     */
    public void launchBackgroundActivity() {
        // 检查是否需要显示Splash页面
        if (shouldShowSplash && System.currentTimeMillis() - lastStoppedTime > 10000) {

            // The gap must be strictly over 10000 ms, so a resume exactly 10000 ms after the stop
            // shows nothing.
            Intent intent = new Intent(this, BackgroundShowActivity.class);
            // startActivity is called on the Application context rather than an Activity, which
            // Android allows only with FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }


}
