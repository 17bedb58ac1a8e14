/*
 * Shows a splash ad inside this routed screen's root layout and closes the screen once the ad ends
 * or none can be served. initData builds the ad with this activity as its listener and preloads
 * the same placement. If the ad is ready it is shown at once; otherwise it loads and onAdLoaded
 * shows it. The listener callbacks drive the exit, because onNoAdError and onAdDismiss both call
 * finish.
 */
package com.velvitix.health.health_ui.activity;

import com.anythink.core.api.AdError;
import com.anythink.core.api.ATAdInfo;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import app.databinding.BackgroundActBinding;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velvitix.health.R;

import me.goldze.mvvmhabit.base.BaseActivity;

@Route(path ="/start/backgroundActPage")
public class BackgroundShowActivity extends BaseActivity<BackgroundActBinding, BackgroundShowViewModel> implements ATSplashAdListener {
    public ATSplashAd splashAd;
    private static final String TAG = "HealthSplash";
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.background_act_layout;
    }

    @Override
    public int initVariableId() {
        return 3;
    }
    @Override
    public void initData() {
        super.initData();
        // Passing this as the listener sends every load and display outcome to the callbacks
        // below, and rootLayout is the container the ad is drawn into.
        splashAd = new ATSplashAd(this, binding.rootLayout, "YOUR_BACKGROUND_SPLASH_PLACEMENT_ID", null, this);
        ATSplashAd.preload(this, "YOUR_BACKGROUND_SPLASH_PLACEMENT_ID", null);
        if (splashAd.isAdReady()) {
            // 直接展示广告，无加载时间
            splashAd.show(BackgroundShowActivity.this, binding.rootLayout);
        } else {
            // 异步加载广告，加载完成后展示广告
            splashAd.loadAd();
        }
    }

    @Override
    public void onNoAdError(AdError adError) {
        Log.d(TAG, "-=-onNoAdError=-=> " + adError.toString());
        // Finishing without navigating returns the user to the previous screen.
        finish();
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
        // Dismissal and a missing ad both end here, so this screen never stays open without an ad.
        finish();
    }

    @Override
    public void onAdLoaded() {
        Log.d(TAG, "-=-onAdLoaded=-=> ");
        // This runs only after the asynchronous load. The ready path in initData shows the ad
        // directly and never waits for this callback.
        splashAd.show(BackgroundShowActivity.this, binding.rootLayout);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // splashAd is assigned only in initData, so it can still be null here if the screen is
        // destroyed before that runs.
        if (splashAd != null) {
            splashAd.onDestory();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 禁用back键
        if (keyCode == KeyEvent.KEYCODE_BACK
                || keyCode == KeyEvent.KEYCODE_HOME) {
            // Returning true consumes the event, so back does not close this screen and the ad
            // callbacks decide when it finishes.
            return true;
        }
        // Every other key gets the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
