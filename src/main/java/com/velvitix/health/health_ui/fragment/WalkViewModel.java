/*
 * Drives a walking screen. It shows step count, distance, calories, a step goal and an advice tip,
 * the user's gold balance, and four timed gold pickups that become collectable again five minutes
 * after each collection. The owner calls init(activity) once: it loads saved user data and steps
 * and subscribes to step, profile and gold events. Only when the app reports it is initialized
 * does it also start the four countdowns and the sleep reward callback. Every gold change reads
 * the saved UserPropertyBean, adds an amount, saves it back and updates goldText, so the balance
 * lives in AppPrefs rather than here. Collecting a pickup shows a popup that can lead to a reward
 * video and then a double-gold popup.
 */
package com.velvitix.health.health_ui.fragment;

import app.health.util.AppPrefs;
import app.health.util.TimeUtils;
import app.health.common.config.event.EventKeys;
import app.ui.callback.IndexCheckCallback;
import app.ui.callback.PairCallback;
import app.ui.callback.SingleCallback;
import app.ui.popup.ReceiveFloatGoldPopup;
import app.ui.popup.SignDoubleGoldPopup;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.velvitix.health.base.MyBaseApp;
import com.velvitix.health.bean.UserInfoData;
import com.velvitix.health.bean.UserPropertyBean;
import com.velvitix.health.health_ui.activity.MainActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class WalkViewModel extends BaseViewModel {
    /**
     * Handles for the four pickup countdowns, kept so onDestroy can stop them. Each one stays null
     * until its countdown is started with time remaining.
     */
    private io.reactivex.disposables.Disposable oneDisposable;
    private io.reactivex.disposables.Disposable twoDisposable;
    private io.reactivex.disposables.Disposable threeDisposable;
    private io.reactivex.disposables.Disposable fourDisposable;

    /**
     * Public and replaced on each showRewardVideo call. RewardAdListener reads it back to show the
     * ad once loading finishes.
     */
    public com.anythink.rewardvideo.api.ATRewardVideoAd rewardVideoAd;

    /**
     * Activity passed to init(). Popups and the reward video are built against it, so init() must
     * run before any pickup or reward flow.
     */
    private Activity activity;

    /**
     * Latches: the age event and the starting step count are posted at most once per view model,
     * and the step goal stops changing once a positive age has set it.
     */
    private boolean ageLoaded=false;
    private boolean goalLoaded=false;
    /**
     * Last known step count. It is seeded from prefs in init(), replaced by each step event, and
     * read by refreshUserState for the tip thresholds.
     */
    private int stepCount;

    private UserInfoData userInfo = new UserInfoData();

    /**
     * Nothing in this class sets it back to false except a profile event carrying false.
     */
    public ObservableField<Boolean> hasProfile= new ObservableField<>(false);
    public ObservableField<String> motionTip=new ObservableField<>("");
    public ObservableField<String> stepText=new ObservableField<>("");
    public ObservableField<Integer> stepGoal=new ObservableField<>(0);
    /**
     * Step count captured when a positive age is first seen.
     */
    public ObservableField<Integer> startStepCount=new ObservableField<>(0);
    public ObservableField<String> distanceText=new ObservableField<>("0");
    public ObservableField<String> calorieText=new ObservableField<>("0");
    public ObservableField<String> goldText=new ObservableField<>("0");
    /**
     * Each pickup amount is parsed with Integer.parseInt on collection, so it must hold
     * whole-number text. At the default "0" a collection adds nothing.
     */
    public ObservableField<String> oneGoldAmount=new ObservableField<>("0");
    public ObservableField<String> twoGoldAmount=new ObservableField<>("0");
    public ObservableField<String> threeGoldAmount=new ObservableField<>("0");
    public ObservableField<String> fourGoldAmount=new ObservableField<>("0");
    /**
     * Mirrors MyBaseApp.initialized as it was when init() ran.
     */
    public ObservableField<Boolean> floatGoldReady=new ObservableField<>(false);
    /**
     * One flag per pickup. True means it can be collected now, and the collect methods do nothing
     * while it is false.
     */
    public ObservableField<Boolean> oneReady=new ObservableField<>(false);
    public ObservableField<Boolean> twoReady=new ObservableField<>(false);
    public ObservableField<Boolean> threeReady=new ObservableField<>(false);
    public ObservableField<Boolean> fourReady=new ObservableField<>(false);

    public GoldLiveData goldLiveData=new GoldLiveData();

    /**
     * Events the view observes: step counts, the first positive age, and each pickup's ready
     * state. All are set with setValue, so every caller must be on the main thread.
     */
    public class GoldLiveData {
        public SingleLiveEvent<Integer> stepLive = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> ageLive = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> oneLive = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> twoLive = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> threeLive = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> fourLive = new SingleLiveEvent<>();
    }

    /**
     * Opens the screen at this router path. Nothing is returned to this view model.
     */
    public BindingCommand settingCommand=new BindingCommand(()->{
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/start/settingUserInfo").navigation();
    });

    /**
     * Each pickup command calls its collect method, which ignores taps until that pickup's ready
     * flag is true.
     */
    public BindingCommand oneGoldCommand=new BindingCommand(()->{
        collectOneGold();
    });

    public BindingCommand twoGoldCommand=new BindingCommand(()->{
        collectTwoGold();
    });

    public BindingCommand threeGoldCommand=new BindingCommand(()->{
        collectThreeGold();
    });

    public BindingCommand fourGoldCommand=new BindingCommand(()->{
        collectFourGold();
    });

    public WalkViewModel(@NonNull Application application) {
        super(application);
    }

    public void init(Activity activity){
        this.activity=activity;

        userInfo= AppPrefs.getCurrentWalkUserBaseInfo();
        stepCount= AppPrefs.getCurStepNum();

        // Subscribes before the first refresh so later step and profile events update the same
        // fields that refresh fills.
        registerEventListeners();

        // First pass over saved data: sets hasProfile, the goal and the tip from the saved step
        // count.
        refreshUserState();

        UserPropertyBean userPropertyBean=AppPrefs.getUserPropertyBean();
        // Without a saved property bean the balance text keeps its "0".
        if (userPropertyBean!=null)goldText.set(""+userPropertyBean.getUserGlods());

        // If the flag is false here, no countdown or sleep callback is started and init() does not
        // retry. The pickups then stay not ready.
        if (MyBaseApp.initialized){
            initOneCountdown();

            initTwoCountdown();

            initThreeCountdown();

            initFourCountdown();

            registerSleepCallback();

            floatGoldReady.set(true);
        }else{
            floatGoldReady.set(false);
        }
    }

    private void registerEventListeners() {
        Messenger.getDefault().register(this, EventKeys.EVENT_STEP_COUNT, Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer steps) {
                if (steps!=null){
                    // Pushes the raw count to the view first, then caches it for refreshUserState
                    // and the text fields.
                    goldLiveData.stepLive.setValue(steps);

                    stepCount=steps;
                    stepText.set(stepCount+"");

                    // Meters are derived from the steps and calories from those meters, both
                    // through CalcUtils, and each is formatted to two decimal places.
                    float meters=lib.core.mvvm.utils.CalcUtils.stepsToMeters(steps);
                    distanceText.set(lib.core.mvvm.utils.CalcUtils.formatDecimal(meters,2));
                    calorieText.set(lib.core.mvvm.utils.CalcUtils.formatDecimal(lib.core.mvvm.utils.CalcUtils.metersToKcal(meters),2));

                    // Reruns so the advice tip follows the new count. The goal stays fixed once
                    // goalLoaded is set.
                    refreshUserState();
                }
            }
        });

        Messenger.getDefault().register(this, EventKeys.EVENT_PROFILE_READY, Boolean.class, new BindingConsumer<Boolean>() {
            @Override
            public void call(Boolean ready) {
                if (ready!=null){
                    // Takes the event value as is, true or false. The refresh that follows sets it
                    // back to true if saved weight/height is non-empty.
                    hasProfile.set(ready);
                    refreshUserState();
                }
            }
        });

        Messenger.getDefault().register(this, EventKeys.EVENT_GOLD_REWARD, Integer.class, new BindingConsumer<Integer>() {
            @Override
            public void call(Integer reward) {
                if (reward!=null){
                    // Adds the reward to the saved balance and saves it. For example, a saved 120
                    // plus a reward of 30 gives 150 in both goldText and prefs.
                    UserPropertyBean userPropertyBean= AppPrefs.getUserPropertyBean();
                    int gold=userPropertyBean.getUserGlods();
                    int totalGold=gold+reward;
                    goldText.set(""+totalGold);
                    userPropertyBean.setUserGlods(totalGold);
                    AppPrefs.setUserPropertyBean(userPropertyBean);
                }
            }
        });
    }

    /**
     * Decides pickup one's state from its saved next-collect time. With at most 1000 ms left, or a
     * time already past, it is ready at once. Otherwise it is marked not ready and a countdown in
     * whole seconds starts. For example, 299,600 ms left truncates to 299 seconds, so readiness
     * can arrive up to a second early.
     */
    private void initOneCountdown() {
        long nextReceiveGold= AppPrefs.getOneNextReceiveGlod();
        long current=System.currentTimeMillis();
        long dvalue=(nextReceiveGold-current);

        if (dvalue<=1000L){//less than a second left: collectable now
            oneReady.set(true);

            goldLiveData.oneLive.setValue(true);
        }else{
            oneReady.set(false);

            goldLiveData.oneLive.setValue(false);

            // Only index 0 is treated as finished; other values are just logged. The returned
            // Disposable replaces the field.
            oneDisposable= TimeUtils.startCountdownA((int) (dvalue/1000L), new IndexCheckCallback() {
                @Override
                public void onResult(int index, boolean finished) {
                    Log.d("initFloatGlodInfo","=-=one-=-> "+index);
                    if (index==0){
                        oneReady.set(true);

                        goldLiveData.oneLive.setValue(true);
                    }
                }
            });
        }
    }

    /**
     * Same steps as pickup one, using pickup two's saved time, startCountdownB and twoDisposable.
     */
    private void initTwoCountdown() {
        long nextReceiveGold= AppPrefs.getTwoNextReceiveGlod();
        long current=System.currentTimeMillis();
        long dvalue=(nextReceiveGold-current);

        if (dvalue<=1000L){//less than a second left: collectable now
            twoReady.set(true);

            goldLiveData.twoLive.setValue(true);
        }else{
            twoReady.set(false);

            goldLiveData.twoLive.setValue(false);

            twoDisposable= TimeUtils.startCountdownB((int) (dvalue/1000L), new IndexCheckCallback() {
                @Override
                public void onResult(int index, boolean finished) {
                    Log.d("initFloatGlodInfo","=-=two-=-> "+index);
                    if (index==0){
                        twoReady.set(true);

                        goldLiveData.twoLive.setValue(true);
                    }
                }
            });
        }
    }

    /**
     * Pickup three's variant, with its own saved time, startCountdownC and threeDisposable.
     */
    private void initThreeCountdown() {
        long nextReceiveGold= AppPrefs.getThreeNextReceiveGlod();
        long current=System.currentTimeMillis();
        long dvalue=(nextReceiveGold-current);

        if (dvalue<=1000L){//less than a second left: collectable now
            threeReady.set(true);

            goldLiveData.threeLive.setValue(true);
        }else{
            threeReady.set(false);

            goldLiveData.threeLive.setValue(false);

            threeDisposable= TimeUtils.startCountdownC((int) (dvalue/1000L), new IndexCheckCallback() {
                @Override
                public void onResult(int index, boolean finished) {
                    Log.d("initFloatGlodInfo","=-=three-=-> "+index);
                    if (index==0){
                        threeReady.set(true);

                        goldLiveData.threeLive.setValue(true);
                    }
                }
            });
        }
    }

    /**
     * Pickup four's variant, with its own saved time, startCountdownD and fourDisposable.
     */
    private void initFourCountdown() {
        long nextReceiveGold= AppPrefs.getFourNextReceiveGlod();
        long current=System.currentTimeMillis();
        long dvalue=(nextReceiveGold-current);

        if (dvalue<=1000L){//less than a second left: collectable now
            fourReady.set(true);

            goldLiveData.fourLive.setValue(true);
        }else{
            fourReady.set(false);

            goldLiveData.fourLive.setValue(false);

            fourDisposable= TimeUtils.startCountdownD((int) (dvalue/1000L), new IndexCheckCallback() {
                @Override
                public void onResult(int index, boolean finished) {
                    Log.d("initFloatGlodInfo","=-=four-=-> "+index);
                    if (index==0){
                        fourReady.set(true);

                        goldLiveData.fourLive.setValue(true);
                    }
                }
            });
        }
    }

    /**
     * Collects pickup one. It adds the amount to the saved balance and saves it before the popup
     * appears, so the base amount is kept whatever happens in the video flow. It then stores the
     * next-collect time and rechecks the countdown.
     */
    private void collectOneGold(){
        Boolean ready=oneReady.get();
        // Unboxing is safe from null because the field starts at false and is only set to true or
        // false.
        if (ready){
            UserPropertyBean userPropertyBean= AppPrefs.getUserPropertyBean();
            int gold=userPropertyBean.getUserGlods();
            int addOnGold=Integer.parseInt(oneGoldAmount.get());
            int amount=addOnGold+gold;
            userPropertyBean.setUserGlods(amount);
            AppPrefs.setUserPropertyBean(userPropertyBean);
            goldText.set(""+userPropertyBean.getUserGlods());

            showReceiveFloatGoldPopup(addOnGold);

            //next collection possible in five minutes
            AppPrefs.setOneNextReceiveGlod(System.currentTimeMillis()+5*60*1000);

            // Rereads the time just saved. About 300,000 ms remain, which truncates to a
            // 299-second countdown, so the pickup is not ready again until it reaches 0.
            initOneCountdown();
        }
    }

    private void collectTwoGold(){
        Boolean ready=twoReady.get();
        if (ready){
            UserPropertyBean userPropertyBean= AppPrefs.getUserPropertyBean();
            int gold=userPropertyBean.getUserGlods();
            int addOnGold=Integer.parseInt(twoGoldAmount.get());
            int amount=addOnGold+gold;
            userPropertyBean.setUserGlods(amount);
            AppPrefs.setUserPropertyBean(userPropertyBean);
            goldText.set(""+userPropertyBean.getUserGlods());

            showReceiveFloatGoldPopup(addOnGold);

            // 5*60*1000 = 300,000 ms ahead, the same window all four pickups use.
            AppPrefs.setTwoNextReceiveGlod(System.currentTimeMillis()+5*60*1000);

            initTwoCountdown();
        }
    }

    private void collectThreeGold(){
        Boolean ready=threeReady.get();
        if (ready){
            UserPropertyBean userPropertyBean= AppPrefs.getUserPropertyBean();
            int gold=userPropertyBean.getUserGlods();
            int addOnGold=Integer.parseInt(threeGoldAmount.get());
            int amount=addOnGold+gold;
            userPropertyBean.setUserGlods(amount);
            AppPrefs.setUserPropertyBean(userPropertyBean);
            goldText.set(""+userPropertyBean.getUserGlods());

            showReceiveFloatGoldPopup(addOnGold);

            AppPrefs.setThreeNextReceiveGlod(System.currentTimeMillis()+5*60*1000);

            initThreeCountdown();
        }
    }

    private void collectFourGold(){
        Boolean ready=fourReady.get();
        if (ready){
            UserPropertyBean userPropertyBean= AppPrefs.getUserPropertyBean();
            int gold=userPropertyBean.getUserGlods();
            int addOnGold=Integer.parseInt(fourGoldAmount.get());
            int amount=addOnGold+gold;
            userPropertyBean.setUserGlods(amount);
            AppPrefs.setUserPropertyBean(userPropertyBean);
            goldText.set(""+userPropertyBean.getUserGlods());

            showReceiveFloatGoldPopup(addOnGold);

            AppPrefs.setFourNextReceiveGlod(System.currentTimeMillis()+5*60*1000);

            initFourCountdown();
        }
    }

    /**
     * Turns on MainActivity's loading indicator, then shows a popup that back or an outside touch
     * cannot dismiss. The indicator is turned off only in onCancel. A confirm with flag false goes
     * on to the reward video for the same amount.
     */
    private void showReceiveFloatGoldPopup(int addOnGold){
        MainActivity.instance.setLoadingVisible(true);
        new com.lxj.xpopup.XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new ReceiveFloatGoldPopup(activity, addOnGold, new PairCallback<ReceiveFloatGoldPopup, Boolean>() {
                    @Override
                    public void onConfirm(ReceiveFloatGoldPopup data, Boolean flag) {
                        // Dismisses only when the popup reference is non-null.
                        if (data!=null)data.dismiss();
                        //not declined: offer the reward video
                        if (!flag){
                            showRewardVideo(addOnGold);
                        }
                    }

                    @Override
                    public void onCancel() {
                        MainActivity.instance.setLoadingVisible(false);
                    }
                })).show();
    }

    /**
     * Shown after a rewarded video. On confirm it adds the value the popup returns (ret), not the
     * amount passed in, to the saved balance. For example, a balance of 200 with ret 50 saves 250.
     */
    private void showSignDoubleGoldPopup(int amount){
        MainActivity.instance.setLoadingVisible(true);
        com.lxj.xpopup.XPopup.Builder builder=new com.lxj.xpopup.XPopup.Builder(activity);
        SignDoubleGoldPopup popup=new SignDoubleGoldPopup(activity, amount, new PairCallback<SignDoubleGoldPopup, Integer>(){
            @Override
            public void onConfirm(SignDoubleGoldPopup data, Integer ret) {
                data.dismiss();
                UserPropertyBean userPropertyBean= AppPrefs.getUserPropertyBean();
                int gold=userPropertyBean.getUserGlods();
                int totalGold=gold+ret;
                goldText.set(""+totalGold);
                userPropertyBean.setUserGlods(totalGold);
                AppPrefs.setUserPropertyBean(userPropertyBean);
            }

            @Override
            public void onCancel() {
                MainActivity.instance.setLoadingVisible(false);
            }
        });
        builder.dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(popup)
                .show();
    }

    private void registerSleepCallback(){
        // Installs one callback on MainActivity's static instance, so sleep rewards credit the
        // saved balance through this view model. It needs MainActivity.instance to be set, and it
        // is installed only when the app was initialized at init().
        MainActivity.instance.setSleepCallback(new SingleCallback<Integer>() {
            @Override
            public void onConfirm(Integer amount) {
                if (amount!=null){
                    UserPropertyBean userPropertyBean= AppPrefs.getUserPropertyBean();
                    int gold=userPropertyBean.getUserGlods();
                    int totalGold=gold+amount;
                    goldText.set(""+totalGold);
                    userPropertyBean.setUserGlods(totalGold);
                    AppPrefs.setUserPropertyBean(userPropertyBean);
                }
            }
        });
    }

    /**
     * Builds a new ad object per call, with a listener bound to this view model and the amount. A
     * ready ad shows at once; otherwise load() runs and onRewardedVideoAdLoaded shows it. Nothing
     * happens before init() supplies an activity.
     */
    private void showRewardVideo(int amount){
        if (activity!=null){
            rewardVideoAd=new com.anythink.rewardvideo.api.ATRewardVideoAd(activity, "YOUR_REWARD_PLACEMENT_ID");
            rewardVideoAd.setAdListener(new RewardAdListener(WalkViewModel.this,amount));
            if (rewardVideoAd.isAdReady()){
                rewardVideoAd.show(activity);
            }else{
                rewardVideoAd.load();
            }
        }
    }

    /**
     * Reloads the saved user info each time. A null result leaves every field unchanged.
     */
    public void refreshUserState(){
        userInfo=AppPrefs.getCurrentWalkUserBaseInfo();
        if (userInfo!=null){
            if (!TextUtils.isEmpty(userInfo.getWeightHeight()))hasProfile.set(true);
        }

        if (userInfo!=null){
            int age=userInfo.getAge();

            // Only the first positive age is posted; later calls skip this even if the saved age
            // changes.
            if (age>0&&!ageLoaded){
                ageLoaded=true;
                goldLiveData.ageLive.setValue(age);
                startStepCount.set(stepCount);
            }

            //step goal and tip depend on the age group
            if (age<=50){
                // Age bands: up to 50 gives a goal of 10000, 51 to 59 gives 9400, and 60 and over
                // gives 7500. The goal is fixed once a positive age sets it; an age of 0 or less
                // shows 10000 until a later age picks its band.
                if (!goalLoaded){
                    goalLoaded=age>0;
                    stepGoal.set(10000);
                }
                // Tip thresholds for this band: below 6000 steps one tip, 6000 and above another.
                int steps=stepCount;
                if (steps<6000){
                    motionTip.set("\u76ee\u524d\u8fd0\u52a8\u91cf\u8fc7\u4f4e\uff0c\u5efa\u8bae\u591a\u7ad9\u8d77\u6765\u8d70\u8d70\u5594~");
                }else if (steps>=6000&&steps<8000){
                    motionTip.set("\u771f\u5389\u5bb3\uff01\u5feb\u901f\u884c\u8d70\u53ef\u6301\u7eed\u6d88\u8017\u80fd\u91cf\uff0c\u7ee7\u7eed\u52a0\u6cb9\u5427\uff01");
                }else{
                    motionTip.set("\u771f\u5389\u5bb3\uff01\u5feb\u901f\u884c\u8d70\u53ef\u6301\u7eed\u6d88\u8017\u80fd\u91cf\uff0c\u7ee7\u7eed\u52a0\u6cb9\u5427\uff01");
                }
            }else if (age>50&&age<60){
                // For example, age 55 with 6200 steps gets a goal of 9400 and the 5000 to 7499
                // tip.
                if (!goalLoaded){
                    goalLoaded=true;
                    stepGoal.set(9400);
                }
                int steps=stepCount;
                if (steps<5000){
                    motionTip.set("\u76ee\u524d\u8fd0\u52a8\u91cf\u8fc7\u4f4e\uff0c\u5efa\u8bae\u591a\u7ad9\u8d77\u6765\u8d70\u8d70\u5594~");
                }else if (steps>=5000&&steps<7500){
                    motionTip.set("\u771f\u5389\u5bb3\uff01\u5feb\u901f\u884c\u8d70\u53ef\u6301\u7eed\u6d88\u8017\u80fd\u91cf\uff0c\u7ee7\u7eed\u52a0\u6cb9\u5427\uff01");
                }else{
                    motionTip.set("\u4eca\u5929\u8d70\u8def\u6b65\u6570\u5df2\u7ecf\u8db3\u591f\uff0c\u7ee7\u7eed\u884c\u8d70\u53ef\u80fd\u4f1a\u635f\u4f24\u819d\u76d6\u3002");
                }
            }else{
                // Any age of 60 or more lands here. The goal is 7500, and the tips split at 3000
                // and 6000 steps; 4500 steps gives the middle tip.
                if (!goalLoaded){
                    goalLoaded=true;
                    stepGoal.set(7500);
                }
                int steps=stepCount;
                if (steps<3000) {
                    motionTip.set("\u5c06\u5fc3\u7387\u4fdd\u6301\u5728[180-\u5e74\u9f84]bpm\u4ee5\u4e0b\uff0c\u5c3d\u53ef\u80fd\u518d\u8d70\u8d70\u5427\u3002");
                }else if (steps>=3000&&steps<6000){
                    motionTip.set("\u5728\u53ef\u4ee5\u575a\u6301\u7684\u8303\u56f4\u5185\u7ee7\u7eed\u884c\u8d70\uff0c\u4f46\u4e0d\u8981\u52c9\u5f3a\u5594~");
                }else{
                    motionTip.set("\u4eca\u5929\u8d70\u8def\u6b65\u6570\u5df2\u7ecf\u8db3\u591f\uff0c\u7ee7\u7eed\u884c\u8d70\u53ef\u80fd\u4f1a\u635f\u4f24\u819d\u76d6\u3002");
                }
            }
        }
    }

    //shows the ad once loaded and the double-gold popup once the reward is granted
    static class RewardAdListener implements com.anythink.rewardvideo.api.ATRewardVideoListener {
        /**
         * Held directly so the listener can reach the view model's ad object, activity and popup
         * method.
         */
        private final WalkViewModel viewModel;
        private final int gold;

        public RewardAdListener(WalkViewModel viewModel,int gold){
            this.viewModel=viewModel;
            this.gold=gold;
        }

        @Override
        public void onReward(com.anythink.core.api.ATAdInfo adInfo) {
            // Waits 550 ms before the double-gold popup. The no-argument Handler posts to the
            // looper of the thread that calls onReward().
            new Handler().postDelayed(new DelayedShow(this), 550L);
        }

        @Override
        public void onRewardedVideoAdLoaded() {
            // Reached after load() in showRewardVideo. Shows the ad through the view model's
            // current ad object and activity.
            viewModel.rewardVideoAd.show(viewModel.activity);
        }

        @Override
        public void onRewardedVideoAdFailed(com.anythink.core.api.AdError adError) {

        }

        @Override
        public void onRewardedVideoAdPlayStart(com.anythink.core.api.ATAdInfo adInfo) {

        }

        @Override
        public void onRewardedVideoAdPlayEnd(com.anythink.core.api.ATAdInfo adInfo) {

        }

        @Override
        public void onRewardedVideoAdClosed(com.anythink.core.api.ATAdInfo adInfo) {

        }

        @Override
        public void onRewardedVideoAdPlayClicked(com.anythink.core.api.ATAdInfo adInfo) {

        }

        @Override
        public void onRewardedVideoAdPlayFailed(com.anythink.core.api.AdError adError,
                                                com.anythink.core.api.ATAdInfo adInfo) {

        }
    }

    @Override
    public void onDestroy() {
        // Stops any running countdowns so their callbacks no longer set ready flags or post events
        // after the view model is destroyed. Each field is null-checked because it is only set
        // when a countdown started.
        super.onDestroy();
        if (oneDisposable != null) oneDisposable.dispose();
        if (twoDisposable != null) twoDisposable.dispose();
        if (threeDisposable != null) threeDisposable.dispose();
        if (fourDisposable != null) fourDisposable.dispose();
    }

    /**
     * Delayed task for onReward. It reaches the view model and the rewarded amount through the
     * listener it holds.
     */
    static class DelayedShow implements Runnable {
        private final RewardAdListener listener;

        public DelayedShow(RewardAdListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            // Passes the amount to the double-gold popup, which credits whatever value its own
            // confirm returns.
            listener.viewModel.showSignDoubleGoldPopup(listener.gold);
        }
    }
}
