/*
 * Centered sign-in popup that records the streak, shows a native ad and reports which sign button
 * was pressed. onCreate binds the views, wires the normal and super sign clicks, starts the ad
 * load, then runs the same streak update as the other sign popups against AppPrefs. loadAd creates
 * the ATNative loader, and configAdSize gives it a size and fires the request. The loader's load
 * callback then calls showAd, which renders the ad into the frame container. onDismiss reports
 * onCancel, so the callback can receive a sign result and later a cancel.
 */
package app.ui.popup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.lxj.xpopup.core.CenterPopupView;
import app.health.util.AppPrefs;
import app.health.util.DisplayUtils;
import app.health.util.TimeUtils;
import app.ui.ad.NativeAdViewHolder;
import app.ui.callback.PairCallback;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.anythink.nativead.api.ATNativeAdView;
import com.velvitix.health.R;
import com.velvitix.health.bean.UserPropertyBean;

import java.util.HashMap;

/**
 * @description 签到，看一个广告
 */
public class SignPopup extends CenterPopupView {
    /**
     * Kept as an Activity because the ad loader, ad view and view holder are built from it, and
     * loadAd checks whether it is destroyed.
     */
    private Activity activity;
    private String logTag = "SignedPop";
    private PairCallback callback;
    private FrameLayout adContainer;

    private TextView signDaysView;
    private TextView signMoneyView;
    private LinearLayout signHintLayout;
    private TextView ptSignView;
    private TextView superSignView;
    /**
     * Public, and null until loadAd creates it; configAdSize and showAd both skip their work while
     * it is null.
     */
    public ATNative adLoader;


    public SignPopup(@NonNull Activity context, PairCallback callback) {
        super(context);
        this.activity = context;
        this.callback = callback;

    }

    @Override
    public void onCreate() {
        super.onCreate();
        adContainer = findViewById(R.id.frameAdlayout);
        signDaysView = findViewById(R.id.tvSignDays);
        signMoneyView = findViewById(R.id.signMoneyTv);
        signHintLayout = findViewById(R.id.llSignDayHint);
        ptSignView = findViewById(R.id.tvPTSign);
        superSignView = findViewById(R.id.tvSuperSign);
        // Normal sign confirms with 1 and super sign with 2. Neither click calls dismiss(), so
        // closing is left to the callback.
        ptSignView.setOnClickListener(this::onPtSignClick);
        superSignView.setOnClickListener(this::onSuperSignClick);

        // The ad request is made before the streak is read; a failed load only reaches the logging
        // callback.
        loadAd();
        UserPropertyBean bean = AppPrefs.getUserPropertyBean();
        // Same-day reopen, so nothing is saved. The hint shows 3 minus the streak (1 gives 2, 2
        // gives 1), and other values hide it. A second sign popup on the same day lands here, so
        // the streak grows at most once per day.
        if (TimeUtils.isSameDay(bean.getSignDate(), System.currentTimeMillis())) {
            int signDays = bean.getSignDays();
            if(signDays == 1){
                signDaysView.setText("2");
            } else if (signDays == 2){
                signDaysView.setText("1");
            } else {
                signHintLayout.setVisibility(View.GONE);
            }
        } else if (TimeUtils.isWithinDay(bean.getSignDate(), System.currentTimeMillis())) {
            // Sign date is not today but isWithinDay is true: streaks 0 to 2 grow by one and are
            // saved with the current time, while larger or negative streaks only hide the hint.
            int days = bean.getSignDays();
            if(days == 0){
                signDaysView.setText("2");
                bean.setSignDate(System.currentTimeMillis());
                bean.setSignDays(1);
                AppPrefs.setUserPropertyBean(bean);
            }else if(days ==1 || days == 2) {
                signDaysView.setText("1");
                // Today's sign makes a streak of 3, which hides the hint as above.
                if (days == 2) signHintLayout.setVisibility(View.GONE);
                bean.setSignDate(System.currentTimeMillis());
                bean.setSignDays(days+1);
                AppPrefs.setUserPropertyBean(bean);
            }else {
                signHintLayout.setVisibility(View.GONE);
            }
        }else {
            // Otherwise the streak restarts at 1, dated now, and the hint reads 2.
            bean.setSignDays(1);
            bean.setSignDate(System.currentTimeMillis());
            signDaysView.setText("2");
            AppPrefs.setUserPropertyBean(bean);
        }
    }

    @Override
    public void onDismiss() {
        // onCancel fires on every onDismiss() call, whichever sign button was pressed before.
        super.onDismiss();
        if (callback != null) {
            callback.onCancel();
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.sign_show_pop;
    }

    private void onPtSignClick(View view) {
        if (callback != null) {
            callback.onConfirm(this, 1);
        }
    }

    private void onSuperSignClick(View view) {
        if (callback != null) {
            callback.onConfirm(this, 2);
        }
    }


    public void loadAd() {
        // Skips loading when the activity is missing or destroyed, which leaves adLoader null so
        // the sizing and show steps do nothing.
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        adLoader = new ATNative(activity, "YOUR_PLACEMENT_ID", new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                // 广告加载完成, 可以展示加载成功的广告
                Log.i("xinxiliu", "onNativeAdLoaded=-===-=-> 加载出结果了");
                // Rendering happens only from this load callback, not directly after the request.
                showAd();
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                Log.i("xinxiliu", "onNativeAdLoadFail-===出错了==-=-:" + adError.getDesc());
            }
        });
        // Sizing also sends the request, so loadAd needs no separate request call.
        configAdSize();
    }

    /**
     * 按屏幕宽度和 200dp 高度减去两侧边距设置请求的广告尺寸，然后加载广告
     */
    public void configAdSize() {
        if (adLoader != null){
            // Example: if dp2px(15) is 45 and dp2px(200) is 600, a 1080 px wide screen asks for an
            // ad of 990 by 510.
            int padding = DisplayUtils.dp2px(15);
            int adWidth = getResources().getDisplayMetrics().widthPixels;
            int adHeight = DisplayUtils.dp2px(200);
            HashMap<String, Object> localMap = new HashMap<>();
            localMap.put("key_width", adWidth - padding * 2);
            localMap.put("key_height", adHeight - padding * 2);
            // The size map is handed over before makeAdRequest(), so the request carries these
            // dimensions.
            adLoader.setLocalExtra(localMap);
            adLoader.makeAdRequest();
        }
    }

    /**
     * onAdLoaded 回调使用
     */
    public void showAd() {
        // Returns quietly when no loader exists; a null getNativeAd result also skips rendering.
        if (adLoader == null) return;
        try {
            NativeAd nativeAd = adLoader.getNativeAd();
            // Each call with a loaded ad builds a new ATNativeAdView and adds it to the container.
            if (nativeAd != null) {
                // 原生广告播放器 view， 必传参数
                ATNativeAdView anyThinkNativeAdView = new ATNativeAdView(activity);

                nativeAd.setNativeEventListener(new ATNativeEventListener() {
                    @Override
                    public void onAdVideoProgress(ATNativeAdView view, int videoProgress) {
                        Log.i(logTag, "native ad onAdVideoProgress:" + videoProgress);
                    }

                    @Override
                    public void onAdVideoEnd(ATNativeAdView view) {
                        Log.i(logTag, "native ad onAdVideoEnd");
                    }

                    @Override
                    public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
                        Log.i(logTag, "native ad onAdClicked:\n" + entity);
                    }

                    @Override
                    public void onAdVideoStart(ATNativeAdView view) {
                        Log.i(logTag, "native ad onAdVideoStart");
                    }

                    @Override
                    public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
                        Log.i(logTag, "native ad onAdImpressed:\n" + entity);
                    }
                });
                // Closing the ad detaches its view from whatever parent holds it; the popup itself
                // stays open.
                nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                    @Override
                    public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity) {
                        Log.i(logTag, "native ad onAdCloseButtonClick");
                        if (view.getParent() != null) {
                            ((ViewGroup) view.getParent()).removeView(view);
                        }
                    }
                });
                // 获取广告view的容器
                NativeAdViewHolder adViewHolder = new NativeAdViewHolder(activity);
                // 添加广告交互view
                if (anyThinkNativeAdView.getParent() == null) {
                    int padding = DisplayUtils.dp2px(200);
                    // Added full width with wrap-content height; a freshly created view has no
                    // parent, so the check above passes.
                    adContainer.addView(anyThinkNativeAdView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                // 必传参数
                nativeAd.renderAdView(anyThinkNativeAdView, adViewHolder);
                // 注册点击View
                nativeAd.prepare(anyThinkNativeAdView, adViewHolder.getClickableViews(), null);
            }
        } catch (Exception e) {
            // Any exception while rendering is printed and swallowed, leaving the popup open with
            // an empty or partial ad area.
            e.printStackTrace();
        }
    }
}
