/*
 * Runs the launch screen. It asks its view model to load app info, then uses the view model's
 * open-ad event to choose between a splash ad and going straight to the main route. When an ad is
 * used, it is shown as soon as it is ready, either at once or after loading. The main screen opens
 * when the ad is dismissed or fails to load. Each path to the main screen finishes this activity,
 * and back and home key presses are consumed until then.
 */
package com.velvitix.health.health_ui.activity;

import com.anythink.core.api.AdError;
import com.anythink.core.api.ATAdInfo;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import app.databinding.SplashHealthBinding;
import app.health.util.BarUtils;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velvitix.health.R;
import com.velvitix.health.base.MyBaseApp;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * 健康APP 启动界面
 */
@Route(path = "/start/startSplash")
public class HealthSplashActivity extends BaseActivity<SplashHealthBinding, SplashHealthViewModel> implements ATSplashAdListener {
    public ATSplashAd splashAd;
    private static final String TAG = "HealthSplash";

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.splash_health_layout;
    }

    @Override
    public int initVariableId() {
        return 11;
    }

    @Override
    public void initData() {
        super.initData();
        BarUtils.setStatusBar(this, 0 ,null);
        BarUtils.setStatusBarColor(this, Color.parseColor("#16BD71"));
    }

    @Override
    public void initParam() {
        viewModel.loadAppInfo();
    }

    @Override
    public void initViewObservable() {
        viewModel.adSwitchHolder.openAdEvent.observe(this, this::handleSplashResult);
    }
    /**
     * A null value is ignored, true starts the ad path, and false skips straight to the main
     * screen.
     */
    private void handleSplashResult(Boolean result) {
        if (result == null) return;
        if (result) {
            loadSplashAd();
        } else {
            navigateToMain();
        }
    }
    private void navigateToMain() {
        ARouter.getInstance().build("/start/mainIndex").navigation();
        // Finishing removes the splash from the back stack, so pressing back on the main screen
        // does not return here.
        finish();
    }

    private void loadSplashAd() {
        // The ad renders into binding.adLayout, and this activity receives the ad callbacks as the
        // listener.
        splashAd = new ATSplashAd(this, binding.adLayout, "YOUR_SPLASH_PLACEMENT_ID", null, this);
        ATSplashAd.preload(this, "YOUR_SPLASH_PLACEMENT_ID", null);
        // A ready ad is shown at once; otherwise loadAd runs, and onAdLoaded shows the ad later.
        if (splashAd.isAdReady()) {
            splashAd.show(HealthSplashActivity.this, binding.adLayout);
        } else {
            splashAd.loadAd();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (splashAd != null) {
            splashAd.onDestory();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 禁用back键
        if (keyCode == KeyEvent.KEYCODE_BACK
                || keyCode == KeyEvent.KEYCODE_HOME) {
            // Returning true consumes the key, so the default handling does not run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    // 开屏广告监听方法集合
    @Override
    public void onNoAdError(AdError adError) {
        Log.d(TAG, "-=-onNoAdError=-=> " + adError.toString());
        navigateToMain();
        // Navigation happens for every error; only error code "4003" also clears
        // MyBaseApp.initialized.
        if (adError.getCode().equals("4003")) {
            MyBaseApp.initialized = false;
        }
    }

    @Override
    public void onAdShow(ATAdInfo adInfo) {
        Log.d(TAG, "-=-onAdShow=-=> " + adInfo.toString());

    }

    @Override
    public void onAdClick(ATAdInfo adInfo) {
        Log.d(TAG, "-=-onAdClick=-=> " + adInfo.toString());

    }

    @Override
    public void onAdDismiss(ATAdInfo adInfo) {
        Log.d(TAG, "-=-onAdDismiss=-=> " + adInfo.toString());
        navigateToMain();
    }

    @Override
    public void onAdLoaded() {
        Log.d(TAG, "-=-onAdLoaded=-=> ");
        // The status bar turns white before the ad appears, replacing the green set in initData.
        BarUtils.setStatusBarColor(HealthSplashActivity.this, Color.WHITE);
        splashAd.show(HealthSplashActivity.this, binding.adLayout);
    }
}
