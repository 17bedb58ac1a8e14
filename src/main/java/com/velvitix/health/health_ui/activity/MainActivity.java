/*
 * Hosts the four-tab home screen, keeps a live step count from a bound StepService, and runs
 * several ad formats around idle time and exit. Tab taps in MainViewModel post an index to
 * tabHolder.modeLive, which this activity observes and hands to switchTab; that method creates
 * each tab's fragment through ARouter on first visit and afterwards only hides or shows it.
 * initData publishes the static instance, attaches the view model, shows tab 0 and requests
 * permissions, whose answer starts the step service. Touches, pause and resume drive an idle
 * CountDownTimer whose expiry loads an interstitial, while Back or Home opens a splash ad that
 * finishes the activity.
 */
package com.velvitix.health.health_ui.activity;

import com.anythink.core.api.ATMediationRequestInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.ATAdInfo;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import app.databinding.MainBinding;
import modules.common.app.step.listener.StepCountListener;
import app.health.util.AppPrefs;
import app.health.util.AppUtils;
import app.health.util.BarUtils;
import app.health.util.TimeUtils;
import app.ui.callback.PairCallback;
import app.ui.callback.SingleCallback;
import app.ui.popup.SignPopup;
import app.ui.popup.SignSuccessPopup;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lxj.xpopup.XPopup;
import com.alibaba.android.arouter.launcher.ARouter;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.analytics.MobclickAgent;
import com.velvitix.health.R;
import com.velvitix.health.base.MyBaseApp;
import com.velvitix.health.service.StepService;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * 首页：主要是切换fragment
 */
@Route(path = "/start/mainIndex")
public class MainActivity extends BaseActivity<MainBinding, MainViewModel> implements ATSplashAdListener {
    /**
     * Each tab fragment stays null until its tab is first shown; switchTab then adds it once and
     * later only hides or shows it, so a tab keeps its state across switches.
     */
    private Fragment walkFragment, sleepFragment, lookFragment, settingFragment;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private String logTag = "MainActivity";
    /**
     * Latest step total, written by the step listener and seeded by startStepService from AppPrefs
     * when the stored date is today, otherwise reset to 0. It is static, so other classes read it
     * without a reference to this activity.
     */
    public static int stepCount;
    /**
     * Floor for stepCount: once nonzero, listener readings at or below it are replaced by it, so
     * the count cannot drop below the saved value. Zero turns the floor off.
     */
    public static int savedStepCount;
    /**
     * Result of bindService; onDestroy unbinds only when this is true.
     */
    private boolean bound = false;
    public static MainActivity instance;
    /**
     * Static receiver for the goal chosen in SignSuccessPopup; showStepGoalPicker forwards a
     * non-null result only when a callback has been registered through setSleepCallback.
     */
    private static SingleCallback sleepCallback;
    public ATSplashAd bannerAd;
    /**
     * Null while no countdown is pending; cancelIdleTimer clears it and startIdleTimer creates it
     * on demand.
     */
    private CountDownTimer idleTimer;
    public ATRewardVideoAd rewardVideoAd;
    public ATInterstitial interstitialAd;

    public static void setSleepCallback(SingleCallback sleepCallback) {
        MainActivity.sleepCallback = sleepCallback;
    }

    public static SingleCallback getSleepCallback() {
        return sleepCallback;
    }

    /**
     * Bound in startStepService; on connection it registers a listener on the service that copies
     * each reading into the static stepCount, clamped up to savedStepCount.
     */
    public ServiceConnection stepServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ((StepService.StepBinder) service).getService().setStepListener(new StepCountListener() {
                @Override
                public void onStepChanged(int steps) {
                    // Example: savedStepCount 500 and the service reports 320, so steps becomes
                    // 500; a report of 620 stays 620. With savedStepCount 0 every reading passes
                    // through unchanged.
                    if (savedStepCount != 0 && steps <= savedStepCount) {
                        steps = savedStepCount;
                    }
                    stepCount = steps;
                    Log.d("MainStepNum", "--=-=当前步数-=> " + stepCount);
                }
            });
        }

        // Nothing is reset on disconnect, so stepCount keeps its last value.
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        return 6;
    }

    /**
     * ACTIVITY_RECOGNITION is only requested from API Q upward, where it exists. The subscriber
     * ignores the granted flag, so the step service is started whatever the user answers.
     */
    private void requestAppPermissions() {
        RxPermissions rxPermission = new RxPermissions(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            rxPermission.request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.VIBRATE, Manifest.permission.SYSTEM_ALERT_WINDOW)
                    .subscribe(granted -> startStepService());
        } else {
            rxPermission.request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.VIBRATE, Manifest.permission.SYSTEM_ALERT_WINDOW)
                    .subscribe(granted -> startStepService());
        }
    }

    /**
     * Deselects the four tab views that switchTab can select; switchTab calls this first, then
     * selects only the view for the chosen index.
     */
    private void clearTabSelection() {
        binding.llTab5.setSelected(false);
        binding.llTab4.setSelected(false);
        binding.llTab2.setSelected(false);
        binding.llTab3.setSelected(false);
    }

    /**
     * Builds a fresh ATInterstitial on every call, replacing the previous one, and shows it at
     * once if an ad is already ready; otherwise it requests one and shows it from
     * onInterstitialAdLoaded. It is reached only through retryInterstitialAd when the idle
     * countdown finishes.
     */
    private void loadInterstitialAd() {
        interstitialAd = new ATInterstitial(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                Log.i(logTag, "onInterstitialAdLoaded");

                if (interstitialAd != null) {
                    interstitialAd.show(MainActivity.this);
                }
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                Log.i(logTag, "onInterstitialAdVideoError:\n" + adError.getDesc());
                // Load failure, playback error and close all restart the idle countdown, so
                // another interstitial attempt follows after ten more seconds without a touch.
                startIdleTimer();
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo adInfo) {
                Log.i(logTag, "onInterstitialAdVideoEnd:\n" + adInfo);
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo adInfo) {
                Log.i(logTag, "onInterstitialAdVideoStart:\n" + adInfo);
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Log.i(logTag, "onInterstitialAdLoadFail:\n" + adError.getDesc());
                startIdleTimer();
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo adInfo) {
                Log.i(logTag, "onInterstitialAdClose:\n" + adInfo);
                startIdleTimer();
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo adInfo) {
                Log.i(logTag, "onInterstitialAdShow:\n" + adInfo);
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo adInfo) {
                Log.i(logTag, "onInterstitialAdClicked:\n" + adInfo);
            }
        });

        // An ad cached by an earlier request can already be ready, in which case it is shown
        // without waiting for a load callback.
        if (interstitialAd.isAdReady()) {
            interstitialAd.show(this);
        } else {
            interstitialAd.load();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Published first so any code holding the static instance reaches this activity.
        instance = this;
        BarUtils.initStatusBar(this, 0, null);
        // attachActivity stores the Resources that every tab command reads, so it has to run
        // before any tab tap is handled.
        viewModel.attachActivity(MainActivity.this);

        fragmentManager = getSupportFragmentManager();
        // Shows the walk tab directly; MainViewModel.selectedTab also starts at 0, so a first tap
        // on the walk tab is ignored until another tab has been chosen.
        switchTab(0);
        // Every permission answer, granted or not, leads to startStepService.
        requestAppPermissions();
    }

    @Override
    public void initViewObservable() {
        // Each index posted by a MainViewModel tab command arrives here and runs switchTab.
        viewModel.tabHolder.modeLive.observe(this, this::switchTab);
    }

    /**
     * Fragments not yet created are null and skipped, so this also works before every tab has been
     * visited.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (walkFragment != null) {
            transaction.hide(walkFragment);
        }
        if (sleepFragment != null) {
            transaction.hide(sleepFragment);
        }
        if (lookFragment != null) {
            transaction.hide(lookFragment);
        }
        if (settingFragment != null) {
            transaction.hide(settingFragment);
        }
    }

    /**
     * Opens one transaction, hides all created fragments, then either adds the chosen tab's
     * fragment on its first visit or shows the existing one, sets the status bar and tab
     * selection, logs a MobclickAgent event, and commits. An index outside 0 to 3 only hides
     * everything, leaving the frame empty. An exception before commit is printed and swallowed,
     * leaving the fragments as they were although tab selection has already been cleared.
     */
    private void switchTab(int index) {
        try {
            clearTabSelection();
            fragmentTransaction = fragmentManager.beginTransaction();
            hideFragments(fragmentTransaction);

            switch (index) {
                case 0: {
                    BarUtils.setLightStatusBar(this, false);
                    binding.llTab5.setSelected(true);
                    if (walkFragment == null) {
                        // navigation() returns the object registered at this route, cast here to
                        // Fragment.
                        walkFragment = (Fragment) ARouter.getInstance().build("/fragment/walkFragment").navigation();
                        fragmentTransaction.add(R.id.frameLayout, walkFragment);
                    } else {
                        fragmentTransaction.show(walkFragment);
                    }
                    BarUtils.setStatusBarColor(this, Color.WHITE);
                    MobclickAgent.onEvent(MainActivity.this, "home_walk_tab");
                    break;
                }
                case 1: {
                    BarUtils.setLightStatusBar(this, false);
                    binding.llTab4.setSelected(true);
                    if (sleepFragment == null) {
                        sleepFragment = (Fragment) ARouter.getInstance().build("/fragment/sleepPageFragment").navigation();
                        fragmentTransaction.add(R.id.frameLayout, sleepFragment);
                    } else {
                        fragmentTransaction.show(sleepFragment);
                    }
                    // Only the sleep tab resets the status bar before applying its own color; the
                    // other tabs set white.
                    BarUtils.resetStatusBar();
                    BarUtils.setStatusBarColor(this, Color.parseColor("#141414"));
                    MobclickAgent.onEvent(MainActivity.this, "set_sleep_tab");
                    break;
                }
                case 2: {
                    BarUtils.setLightStatusBar(this, false);
                    binding.llTab2.setSelected(true);
                    if (lookFragment == null) {
                        lookFragment = (Fragment) ARouter.getInstance().build("/fragment/lookFragment").navigation();
                        fragmentTransaction.add(R.id.frameLayout, lookFragment);
                    } else {
                        fragmentTransaction.show(lookFragment);
                    }
                    BarUtils.setStatusBarColor(this, Color.WHITE);
                    MobclickAgent.onEvent(MainActivity.this, "look_kuaishou_video_tab");
                    break;
                }
                case 3: {
                    BarUtils.setLightStatusBar(this, false);
                    binding.llTab3.setSelected(true);
                    if (settingFragment == null) {
                        settingFragment = (Fragment) ARouter.getInstance().build("/fragment/settingFragmnt").navigation();
                        fragmentTransaction.add(R.id.frameLayout, settingFragment);
                    } else {
                        fragmentTransaction.show(settingFragment);
                    }
                    BarUtils.setStatusBarColor(this, Color.WHITE);
                    MobclickAgent.onEvent(MainActivity.this, "setting_tab");
                    break;
                }
            }
            fragmentTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Covers the screen with viewBottom and opens a SignSuccessPopup that ignores outside touches
     * and Back. Confirm dismisses it and passes a non-null result to the registered sleep
     * callback; cancel hides viewBottom, restores the white status bar and disables llTab1. It is
     * reached from the reward video's close or load failure through openStepGoalPicker.
     */
    private void showStepGoalPicker() {
        binding.viewBottom.setVisibility(View.VISIBLE);
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new SignSuccessPopup(this, new PairCallback<SignSuccessPopup, Integer>() {
                    @Override
                    public void onConfirm(SignSuccessPopup popup, Integer result) {
                        popup.dismiss();
                        if (result != null && getSleepCallback() != null) {
                            getSleepCallback().onConfirm(result);
                        }
                    }
                    @Override
                    public void onCancel() {
                        ((MainBinding) getBindingForProgress(MainActivity.this)).viewBottom.setVisibility(View.GONE);
                        BarUtils.setStatusBarColor(MainActivity.this, Color.WHITE);
                        ((MainBinding) getBindingForButton(MainActivity.this)).llTab1.setEnabled(false);
                    }
                }))
                .show();
    }

    /**
     * Does nothing while StepService is already running, so a repeated call neither rebinds nor
     * resets stepCount. Otherwise it binds so the step listener gets attached, starts the service
     * as a foreground service on API O and above, and seeds stepCount.
     */
    public void startStepService() {
        if (!AppUtils.isServiceRunning(this, StepService.class.getName())) {
            Intent intent = new Intent(this, StepService.class);
            bound = this.bindService(intent, stepServiceConnection, Context.BIND_AUTO_CREATE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }

            // Example: stored date earlier today with 1200 steps gives stepCount 1200; a stored
            // date from yesterday gives 0.
            if (TimeUtils.isSameDay(AppPrefs.getCurStepDate(), System.currentTimeMillis())) {
                stepCount = AppPrefs.getCurStepNum();
            } else {
                stepCount = 0;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bound && stepServiceConnection != null) {
            unbindService(stepServiceConnection);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home are always consumed by returning true; when MyBaseApp.initialized is set
        // they open the exit splash ad instead of the default handling, and otherwise the default
        // handler runs but its result is ignored.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            if (MyBaseApp.initialized) {
                showExitBannerAd();
            } else {
                super.onKeyDown(keyCode, event);
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * A new ATSplashAd is created on each press, with this activity as its listener. If not ready,
     * it is shown from onAdLoaded.
     */
    private void showExitBannerAd() {
        bannerAd = new ATSplashAd(MainActivity.this, binding.rlAdLayout, "YOUR_SPLASH_PLACEMENT_ID", (ATMediationRequestInfo) null, this);
        ATSplashAd.preload(MainActivity.this, "YOUR_SPLASH_PLACEMENT_ID", null);
        if (bannerAd.isAdReady()) {
            bannerAd.show(MainActivity.this, binding.rlAdLayout);
        } else {
            bannerAd.loadAd();
        }
    }

    /**
     * True only raises viewBottom; false hides it, restores the white status bar and disables
     * llTab1, the same steps as the cancel path of both popups.
     */
    public void setLoadingVisible(boolean isVisible) {
        if (isVisible) {
            binding.viewBottom.setVisibility(View.VISIBLE);
        } else {
            binding.viewBottom.setVisibility(View.GONE);
            BarUtils.setStatusBarColor(MainActivity.this, Color.WHITE);
            binding.llTab1.setEnabled(false);
        }
    }

    /**
     * Opens a SignPopup that ignores outside touches and Back, unless the activity is already
     * destroyed. Result 2 loads a reward video whose close or load failure then opens the step
     * goal picker; result 1 and other non-null values only dismiss.
     */
    public void showGoalDialog() {
        if (!MainActivity.this.isDestroyed()) {
            binding.viewBottom.setVisibility(View.VISIBLE);
            new XPopup.Builder(MainActivity.this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                    .asCustom(new SignPopup(this, new PairCallback<SignPopup, Integer>() {
                        @Override
                        public void onConfirm(SignPopup popup, Integer result) {
                            // A null result returns before dismiss, so the popup stays open.
                            if(result == null) return;
                            popup.dismiss();
                            switch (result) {
                                case 1:
                                    break;
                                case 2:
                                    triggerRewardVideo(MainActivity.this);
                                    break;
                            }
                        }
                        @Override
                        public void onCancel() {
                            ((MainBinding) getViewBinding(MainActivity.this)).viewBottom.setVisibility(View.GONE);
                            BarUtils.setStatusBarColor(MainActivity.this, Color.WHITE);
                            ((MainBinding) getViewBindingForCancel(MainActivity.this)).llTab1.setEnabled(false);
                        }
                    })).show();

            // rewardVideoAd stays null until the first loadRewardVideoAd, so nothing is preloaded
            // before that. The preload drops the listener first: it would show the video, or open
            // the goal picker, before the user picks anything.
            if (rewardVideoAd != null && !rewardVideoAd.isAdReady()) {
                rewardVideoAd.setAdListener(null);
                rewardVideoAd.load();
            }
        }
    }

    /**
     * Each call replaces rewardVideoAd with a new instance and listener; the ad is shown at once
     * if ready, otherwise loaded and shown from onRewardedVideoAdLoaded. Load failure opens the
     * goal picker immediately and closing opens it after 550 ms, while a playback failure is only
     * logged.
     */
    private void loadRewardVideoAd() {
        rewardVideoAd = new ATRewardVideoAd(MainActivity.this, "YOUR_REWARD_VIDEO_PLACEMENT_ID");
        rewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                rewardVideoAd.show(MainActivity.this);
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                Log.d("MainSignHight",  "=-onRewardedVideoAdFailed=-111=-> " + adError.toString());
                openStepGoalPicker(MainActivity.this);
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo adInfo) {
                Log.d("MainSignHight",  "=-onRewardedVideoAdPlayEnd=-111=-> " + Thread.currentThread());
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
                Log.d("MainSignHight",  "=-=-111=-> " + Thread.currentThread());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        openStepGoalPicker(MainActivity.this);
                    }
                }, 550);
            }

            @Override
            public void onReward(ATAdInfo adInfo) {
                Log.d("MainSignHight",  "=-onReward=-111=-> " + Thread.currentThread());
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {
                Log.d("MainSignHight",  "=-onRewardedVideoAdPlayClicked=-111=-> " + Thread.currentThread());
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
                Log.d("MainSignHight",  "=-onRewardedVideoAdPlayStart=-111=-> " + Thread.currentThread());
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo adInfo) {
                Log.d("MainSignHight",  "=-onRewardedVideoAdPlayFailed=-111=-> " + Thread.currentThread());
            }
        });

        if (rewardVideoAd.isAdReady()) {
            rewardVideoAd.show(this);
        } else {
            rewardVideoAd.load();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // ACTION_DOWN stops the idle countdown and ACTION_UP starts it again, so an interstitial
        // is requested only after ten seconds with no touch; every event still goes to super.
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                cancelIdleTimer();
                break;
            case MotionEvent.ACTION_UP:
                startIdleTimer();
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the countdown while the activity is paused; onResume starts it again.
        cancelIdleTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        startIdleTimer();
    }

    /**
     * Clearing the field makes the next startIdleTimer build a new timer.
     */
    private void cancelIdleTimer() {
        if (idleTimer != null) {
            idleTimer.cancel();
            idleTimer = null;
        }
    }

    /**
     * Creates the timer when none exists and calls start either way: a 10000 ms countdown ticking
     * every 1000 ms with an empty onTick, whose finish loads an interstitial through
     * retryInterstitialAd. Also called by the interstitial listener after close or failure.
     */
    public void startIdleTimer() {
        if (idleTimer == null) {
            idleTimer = new CountDownTimer(1000 * 10, 1000) {
                @Override public void onTick(long millisUntilFinished) {
                }
                @Override public void onFinish() {
                    retryInterstitialAd(MainActivity.this);
                }
            };
        }

        idleTimer.start();
    }

    /**
     * Dismiss, click and no-fill all finish the activity, so a Back or Home press ends the screen
     * once the splash ad closes or cannot be filled.
     */
    @Override
    public void onAdDismiss(ATAdInfo adInfo) {
        finish();
    }

    @Override
    public void onAdShow(ATAdInfo adinfo) {

    }

    @Override
    public void onNoAdError(AdError aderror) {
        finish();
    }

    @Override
    public void onAdClick(ATAdInfo adinfo) {
        finish();
    }

    /**
     * Runs when showExitBannerAd found no ready ad and loadAd completed; rlAdLayout is made
     * visible before the ad is shown into it.
     */
    @Override
    public void onAdLoaded() {
        binding.rlAdLayout.setVisibility(View.VISIBLE);
        bannerAd.show(MainActivity.this, binding.rlAdLayout);
    }

    /**
     * These static helpers let the anonymous timer, popup and ad callbacks reach this activity's
     * private methods and binding.
     */
    public static void retryInterstitialAd(MainActivity mainActivity) {
        mainActivity.loadInterstitialAd();
    }

    public static void openStepGoalPicker(MainActivity mainActivity) {
        mainActivity.showStepGoalPicker();
    }

    public static String getLogTag(MainActivity mainActivity) {
        return mainActivity.logTag;
    }

    /**
     * getViewBinding, getBindingForButton, getViewBindingForCancel and getBindingForProgress all
     * return the same binding, which the popup cancel handlers cast to MainBinding.
     */
    public static ViewDataBinding getViewBinding(MainActivity mainActivity) {
        return mainActivity.binding;
    }

    public static ViewDataBinding getBindingForButton(MainActivity mainActivity) {
        return mainActivity.binding;
    }

    public static void triggerRewardVideo(MainActivity mainActivity) {
        mainActivity.loadRewardVideoAd();
    }

    public static ViewDataBinding getViewBindingForCancel(MainActivity mainActivity) {
        return mainActivity.binding;
    }

    public static ViewDataBinding getBindingForProgress(MainActivity mainActivity) {
        return mainActivity.binding;
    }
}
