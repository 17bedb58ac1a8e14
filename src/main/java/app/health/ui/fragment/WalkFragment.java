/*
 * Runs the step screen: it shows steps, distance and calories, animates four coin labels, and
 * drives the ad and new-user reward flows. initViewObservable links the view model's goldLiveData
 * streams to the animate methods, each of which sets a random coin amount and starts or clears a
 * floating animation on its own TextView. onResume recomputes steps, meters and kcal from AppPrefs
 * each time the screen returns. When MyBaseApp.initialized is set, initData shows either the goal
 * dialog or the red packet popup, and loads a native ad that showNativeAd puts into rlWalkDetail.
 * Confirming the popup grants coins and starts an interstitial.
 */
package app.health.ui.fragment;

import com.anythink.core.api.AdError;
import com.anythink.core.api.ATAdInfo;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.nativead.api.NativeAd;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNative;
import app.databinding.WalkFragmentBinding;
import app.health.util.AppPrefs;
import app.health.util.DensityUtils;
import app.ui.ad.NativeAdViewHolder;
import app.ui.callback.PairCallback;
import app.ui.popup.NewUserRedpackPopup;
import com.lxj.xpopup.XPopup;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.anythink.nativead.api.ATNativeAdView;
import com.velvitix.health.R;
import com.velvitix.health.base.MyBaseApp;
import com.velvitix.health.bean.UserPropertyBean;
import com.velvitix.health.health_ui.activity.MainActivity;
import com.velvitix.health.health_ui.fragment.WalkViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;
import lib.core.mvvm.utils.CalcUtils;

import java.util.HashMap;

@Route(path = "/fragment/walkFragment")
public class WalkFragment extends BaseFragment<WalkFragmentBinding, WalkViewModel> {
    /**
     * 插屏广告
     */
    public ATInterstitial interstitialAd;
    private String tag = "ToolsFragment";
    /**
     * These three animations and stepGoalAnim are loaded lazily from R.anim.glod_float and kept
     * for reuse. Each label has its own instance, so their durations can differ.
     */
    private Animation caloriesAnim;
    private Animation durationAnim;
    private Animation totalStepsAnim;

    /**
     * Each init method loads only while its field is null, so each animation is inflated once per
     * fragment instance.
     */
    private void initCaloriesAnim() {
        if (null == caloriesAnim) {
            caloriesAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.glod_float);
        }
    }

    private void initDurationAnim() {
        if (null == durationAnim) {
            durationAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.glod_float);
        }
    }

    private void initTotalStepsAnim() {
        if (null == totalStepsAnim) {
            totalStepsAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.glod_float);
        }
    }

    /**
     * Set in showNativeAd from nativeAd.getNativeAd(); null until an ad has loaded.
     */
    private NativeAd nativeAdResponse;
    /**
     * Created once in prepareNativeAd and reused across loads, so showNativeAd detaches it from
     * any earlier parent before adding it.
     */
    private ATNativeAdView nativeAdView;
    /**
     * Rebuilt on every prepareNativeAd and passed to renderAdView and prepare, which take their
     * clickable views from it.
     */
    private NativeAdViewHolder nativeAdParams;

    private Animation stepGoalAnim;

    private void initStepGoalAnim() {
        if (null == stepGoalAnim) {
            stepGoalAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.glod_float);
        }
    }

    @Override
    public int initContentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return R.layout.walk_fragment;
    }


    @Override
    public int initVariableId() {
        // data binding variable id of the view model
        return 13;
    }

    /**
     * 显示开始步数转化的单位
     */
    private void adjustLayoutWeight(Integer steps) {
        // The condition holds only for 60 and up. For example, 55 leaves the layout alone, while
        // 60 gives tvUnitFirst zero width with a 0.4 weight. Values of 59 or less never reset a
        // weight that was already set.
        if (steps > 50 && !(steps > 50 && steps < 60)) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.4f);
            binding.tvUnitFirst.setLayoutParams(layoutParams);
        }
    }

    /**
     * 是否显示时间动画
     */
    private void animateDuration(Boolean flag) {
        // Each true value picks a new amount from CalcUtils.randomBetween(5, 40) before starting
        // the float. The four animate methods differ only in label and duration (2100, 1900, 2200
        // and 1800 ms), so the labels move out of step with each other.
        if (flag) {
            viewModel.oneGoldAmount.set("" + CalcUtils.randomBetween(5, 40));
            initDurationAnim();
            durationAnim.setDuration(2100);
            binding.tvDuration.startAnimation(durationAnim);
        } else {
            binding.tvDuration.clearAnimation();
        }
    }


    /**
     * 步数目标动画
     */
    private void animateStepGoal(Boolean flag) {
        if (flag) {
            viewModel.twoGoldAmount.set("" + CalcUtils.randomBetween(5, 40));
            initStepGoalAnim();
            stepGoalAnim.setDuration(1900);
            binding.tvStepGoal.startAnimation(stepGoalAnim);
        } else {
            binding.tvStepGoal.clearAnimation();
        }

    }

    /**
     * 累计步数动画
     */
    private void animateTotalSteps(Boolean flag) {
        if (flag) {
            viewModel.threeGoldAmount.set("" + CalcUtils.randomBetween(5, 40));
            initTotalStepsAnim();
            totalStepsAnim.setDuration(2200);
            binding.tvSteps.startAnimation(totalStepsAnim);
        } else {
            binding.tvSteps.clearAnimation();
        }
    }

    /**
     * 卡路里动画
     */
    private void animateCalories(Boolean flag) {
        if (flag) {
            viewModel.fourGoldAmount.set("" + CalcUtils.randomBetween(5, 40));
            initCaloriesAnim();
            caloriesAnim.setDuration(1800);
            binding.tvCalories.startAnimation(caloriesAnim);
        } else {
            binding.tvCalories.clearAnimation();
        }
    }


    @Override
    public void initViewObservable() {
        // Step updates are observed but ignored; the step text is set in onResume instead.
        viewModel.goldLiveData.stepLive.observe(this, (Integer step) -> {
        });


        // The age value is what drives the unit layout weight.
        viewModel.goldLiveData.ageLive.observe(this, (Integer age) -> {
            adjustLayoutWeight(age);
        });

        viewModel.goldLiveData.oneLive.observe(this, (Boolean ani) -> {
            animateDuration(ani);
        });

        viewModel.goldLiveData.twoLive.observe(this, (Boolean ani) -> {
            animateStepGoal(ani);
        });

        viewModel.goldLiveData.threeLive.observe(this, (Boolean ani) -> {
            animateTotalSteps(ani);
        });

        viewModel.goldLiveData.fourLive.observe(this, (Boolean ani) -> {
            animateCalories(ani);
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        float curMeter;
        // Distance comes from the stored step count through stepsToMeters, and calories from that
        // distance through metersToKcal. Both are shown with two decimals.
        int stepNum = AppPrefs.getCurStepNum();
        viewModel.stepText.set("" + stepNum);
        curMeter = CalcUtils.stepsToMeters(stepNum);
        viewModel.distanceText.set(CalcUtils.formatDecimal(curMeter, 2));
        float kcal = CalcUtils.metersToKcal(curMeter);
        viewModel.calorieText.set(CalcUtils.formatDecimal(kcal, 2));

        // refreshUserState runs on every resume, after the three texts are set.
        viewModel.refreshUserState();
    }

    @Override
    public void initData() {
        viewModel.init(getActivity());

        // Without MyBaseApp.initialized, neither the popup nor the native ad is started.
        if (MyBaseApp.initialized) {
            showRewardAd();

            loadNativeAd(getActivity(), "your_native_placement_id");
        }
    }

    private void showRewardAd() {

        // When isNewUserOpenRedpack is true, only the goal dialog can appear, and only if
        // MainActivity.instance exists and is not destroyed.
        if (AppPrefs.isNewUserOpenRedpack()) {

            if (null != MainActivity.instance) {
                if (!MainActivity.instance.isDestroyed()) {
                    MainActivity.instance.showGoalDialog();
                }
            }
            return;
        }

        // The loading overlay is shown before the popup opens; onCancel hides it again.
        MainActivity.instance.setLoadingVisible(true);

        NewUserRedpackPopup redpackPopup = new NewUserRedpackPopup(getContext(), new PairCallback<NewUserRedpackPopup, Object>() {

            @Override
            public void onConfirm(NewUserRedpackPopup popup, Object option) {
                if (null != popup) {

                    UserPropertyBean userPropertyBean = AppPrefs.getUserPropertyBean();
                    //默认赠送b 豆
                    int userCoin = 3000;
                    userCoin += userPropertyBean.getUserGlods();
                    userPropertyBean.setUserGlods(userCoin);
                    AppPrefs.setUserPropertyBean(userPropertyBean);
                    viewModel.goldText.set("" + userCoin);

                    popup.dismiss();
                    loadInterstitialAd();

                }
            }

            @Override
            public void onCancel() {
                MainActivity.instance.setLoadingVisible(false);
                if (null != MainActivity.instance) {
                    if (!MainActivity.instance.isDestroyed()) {
                        MainActivity.instance.showGoalDialog();
                    }
                }
            }
        });
        // XPopup shows the custom popup over this activity; the callbacks above run when it is
        // confirmed or cancelled.
        new XPopup.Builder(getActivity())
                .asCustom(redpackPopup)
                .show();
    }

    /**
     * 显示广告
     */
    public ATNative nativeAd;

    /**
     * The activity argument is used only by the load callback to show the ad; the ATNative itself
     * is built from getActivity().
     */
    public void loadNativeAd(final Activity activity, String unitId) {
        //Initialize native ad
        nativeAd = new ATNative(getActivity(), unitId,
                new ATNativeNetworkListener() {
                    @Override
                    public void onNativeAdLoaded() {
                        Log.i(tag, "onNativeAdLoaded");

                        showNativeAd(activity);
                    }

                    @Override
                    public void onNativeAdLoadFail(AdError adError) {
                        Log.i(tag, "onNativeAdLoadFail:" + adError.getDesc());
                    }
                });

        // prepareNativeAd sends the request, so onNativeAdLoaded and showNativeAd can only run
        // after it.
        prepareNativeAd();

    }

    /**
     * Pixel size of 10 dp, set by prepareNativeAd and reused by showNativeAd on every side of the
     * ad view; zero until prepare runs.
     */
    public int adPadding;

    /**
     * Prepare native ad
     */
    public void prepareNativeAd() {
        if (nativeAd == null) {
            return;
        }

        // The ad width is the screen width less the padding on each side. For example, a 1080 px
        // screen with a padding of 30 gives 1020, which is passed as key_width.
        adPadding = DensityUtils.dp2px(getActivity(), 10f);
        int viewWidth = getResources().getDisplayMetrics().widthPixels - adPadding * 2;

        HashMap<String, Object> localExtra = new HashMap<>();
        localExtra
                .put("key_width", viewWidth);
        localExtra
                .put("tt_image_height", 0);

        nativeAdParams = new NativeAdViewHolder(getActivity());

        // nativeAdView survives repeated prepares, so the same view hosts each new ad.
        if (nativeAdView == null) {
            nativeAdView = new ATNativeAdView(getActivity());
        }
        nativeAd.setLocalExtra(localExtra);
        //load Ad

        nativeAd.makeAdRequest();
    }

    public void showNativeAd(Activity activity) {

        // Returns early when there is no native ad object or no detail container.
        if (null == nativeAd) {
            return;
        }
        if (null == binding.rlWalkDetail) {
            return;
        }
        // addView requires nativeAdView to have no parent, so a kept view is first taken off its
        // earlier one. The view is added hidden so nothing shows until rendering has been attempted.
        nativeAdView.setPadding(adPadding, adPadding, adPadding, adPadding);
        nativeAdView.setVisibility(View.GONE);
        if (null != binding.rlWalkDetail) {
            if (nativeAdView.getParent() != null) ((ViewGroup) nativeAdView.getParent()).removeView(nativeAdView);
            binding.rlWalkDetail.addView(nativeAdView);
        }

        // When getNativeAd gives null, the hidden empty view stays in rlWalkDetail and nothing
        // else happens.
        nativeAdResponse = nativeAd.getNativeAd();

        if (nativeAdResponse != null) {

            nativeAdResponse.setNativeEventListener(new ATNativeEventListener() {
                @Override
                public void onAdVideoProgress(ATNativeAdView atNativeAdView, int i) {
                    Log.i(tag, "native ad onAdVideoProgress:" + i);
                }

                @Override
                public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
                    Log.i(tag, "native ad onAdVideoEnd");
                }

                @Override
                public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo adInfo) {
                    Log.i(tag, "native ad onAdClicked:\n" + adInfo.toString());
                }

                @Override
                public void onAdVideoStart(ATNativeAdView atNativeAdView) {
                    Log.i(tag, "native ad onAdVideoStart");
                }

                @Override
                public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo adInfo) {
                    Log.i(tag, "native ad onAdImpressed:\n" + adInfo.toString());
                }
            });

            // Closing the ad removes its view from whatever parent holds it; a later showNativeAd
            // adds it back.
            nativeAdResponse.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo adInfo) {
                    Log.i(tag, "native ad onAdCloseButtonClick");
                    if (atNativeAdView.getParent() != null) {
                        ((ViewGroup) atNativeAdView.getParent()).removeView(atNativeAdView);
                    }

                }
            });
            try {
                nativeAdResponse.renderAdView(nativeAdView, nativeAdParams);
            } catch (Exception e) {
                // a failed render still shows the ad view below
            }
            // The view is shown after the render attempt. prepare then registers the holder's
            // clickable views with the ad.
            nativeAdView.setVisibility(View.VISIBLE);
            nativeAdResponse.prepare(nativeAdView, nativeAdParams.getClickableViews(), null);
            nativeAdView.setPadding(adPadding, adPadding, adPadding, adPadding);

        }
    }

    /**
     * Called only from the popup's onConfirm. It creates a new ATInterstitial on each call, and
     * its listener only logs, apart from showing the ad once it has loaded.
     */
    private void loadInterstitialAd() {
        interstitialAd = new ATInterstitial(getActivity(), "your_walk_interstitial_placement_id");
        interstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                Log.i(tag, "onInterstitialAdLoaded");
                if (interstitialAd != null) {
                    interstitialAd.show(getActivity());
                }
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Log.i(tag, "onInterstitialAdLoadFail:\n" + adError.getFullErrorInfo());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo adInfo) {
                Log.i(tag, "onInterstitialAdClicked:\n" + adInfo.toString());
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo adInfo) {
                Log.i(tag, "onInterstitialAdShow:\n" + adInfo.toString());
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo adInfo) {
                Log.i(tag, "onInterstitialAdClose:\n" + adInfo.toString());
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo adInfo) {
                Log.i(tag, "onInterstitialAdVideoStart:\n" + adInfo.toString());
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo adInfo) {
                Log.i(tag, "onInterstitialAdVideoEnd:\n" + adInfo.toString());
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                Log.i(tag, "onInterstitialAdVideoError:\n" + adError.getFullErrorInfo());
            }
        });

        // A cached ad is shown at once. Otherwise onInterstitialAdLoaded shows it after load()
        // completes.
        if (interstitialAd.isAdReady()) {
            interstitialAd.show(getActivity());
        } else {
            interstitialAd.load();
        }
    }




}
