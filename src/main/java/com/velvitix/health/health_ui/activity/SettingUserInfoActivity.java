/*
 * Shows the user-info screen, where age, height/weight and sex are edited through
 * SettingUserInfoViewModel, which receives this activity in initData. initData styles the status
 * bar, loads stored values through the view model and keeps the sex radio group in step with
 * viewModel.sexField. It then logs an analytics event and, when MyBaseApp.initialized is true,
 * starts an interstitial ad. The ad object lives in interstitialAd and is replaced on every
 * showInterstitialAd call. The loaded callback shows whichever instance that field holds at that
 * moment.
 */
package com.velvitix.health.health_ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.RadioGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.analytics.MobclickAgent;
import com.velvitix.health.R;
import com.velvitix.health.base.MyBaseApp;

import app.databinding.SettingUserInfoBinding;
import app.health.util.BarUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;

import me.goldze.mvvmhabit.base.BaseActivity;

@Route(path = "/start/settingUserInfo")
public class SettingUserInfoActivity extends BaseActivity<SettingUserInfoBinding, SettingUserInfoViewModel> {

    /**
     * Tag for every Log line written by the ad callbacks below.
     */
    private String logTag = "settingUserInfo";
    /**
     * The listener reads this field rather than a captured local, so a late onInterstitialAdLoaded
     * calls show() on the most recently created instance.
     */
    public ATInterstitial interstitialAd;


    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.setting_user_info_layout;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    /**
     * Each call creates a new instance and assigns it to interstitialAd. If isAdReady() is already
     * true, show(this) runs at once. Otherwise load() is called, and the onInterstitialAdLoaded()
     * callback calls show later.
     */
    public void showInterstitialAd() {
        interstitialAd = new ATInterstitial(this, "your_interstitial_placement_id");
        // The listener is attached before the isAdReady/load decision below, so it is in place
        // when a load completes. Every callback except onInterstitialAdLoaded only logs.
        interstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdVideoStart(ATAdInfo adInfo) {
                Log.i(logTag, "onInterstitialAdVideoStart:\n" + adInfo.toString());
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo adInfo) {
                Log.i(logTag, "onInterstitialAdVideoEnd:\n" + adInfo.toString());
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                Log.i(logTag, "onInterstitialAdVideoError:\n" + adError.getFullErrorInfo());
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo adInfo) {

                Log.i(logTag, "onInterstitialAdClose:\n" + adInfo.toString());

            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {

                // A failed load is only logged. Nothing in this class retries, so no ad appears
                // unless showInterstitialAd is called again.
                Log.i(logTag, "onInterstitialAdLoadFail:\n" + adError.getFullErrorInfo());

            }

            @Override
            public void onInterstitialAdShow(ATAdInfo adInfo) {
                Log.i(logTag, "onInterstitialAdShow:\n" + adInfo.toString());

            }

            @Override
            public void onInterstitialAdLoaded() {
                Log.i(logTag, "onInterstitialAdLoaded");
                // Show the ad as soon as it has finished loading
                if (interstitialAd != null) {
                    interstitialAd.show(SettingUserInfoActivity.this);
                }
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo adInfo) {
                Log.i(logTag, "onInterstitialAdClicked:\n" + adInfo.toString());
            }
        });
        if (interstitialAd.isAdReady()) {
            interstitialAd.show(this);
        } else {
            interstitialAd.load();
        }
    }

    @Override
    public void initData() {
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT, null);
        BarUtils.setStatusBarLightMode(this, false);
        // This must run before sexField is read below, because it copies the stored sex into
        // sexField, with 0 mapped to 2.
        viewModel.initData(this);
        MobclickAgent.onEvent(this, "setting_user_info");
        // Only the two known button ids change sexField (1 or 2). Any other id, such as -1 after a
        // cleared check, keeps the previous value: the stored sex, else 2, which the group shows.
        if (viewModel.sexField.get() == 1) binding.radioGroup.check(R.id.rBtnMan);
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.rBtnMan) {
                    viewModel.sexField.set(1);
                } else if (checkedId == R.id.rBtnWoMan) {
                    viewModel.sexField.set(2);
                }
            }
        });
        // MyBaseApp.initialized is set from the remote switch in
        // SplashHealthViewModel.loadAppInfo. When it is false, no ad object is created at all.
        if (MyBaseApp.initialized) {
            showInterstitialAd();
        }
    }
}
