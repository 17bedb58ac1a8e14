/*
 * Centered popup showing a gold amount, with one of two actions chosen by a stored flag and a
 * close button that appears after a countdown. onCreate picks which action view is visible and
 * attaches ConfirmClickListener and CancelClickListener, which report true or false through the
 * public callback. It then hides the close button and starts the timer. Closing goes through
 * CloseClickListener to dismiss(), and onDismiss then stops the timer and reports onCancel.
 */
package app.ui.popup;

import com.lxj.xpopup.core.CenterPopupView;
import app.health.util.AppPrefs;
import app.ui.callback.PairCallback;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velvitix.health.R;

/**
 * @description 悬浮窗 领取金币
 */
public class ReceiveFloatGoldPopup extends CenterPopupView {

    /**
     * Public so the click listener classes in this package can read it.
     */
    public PairCallback callback;
    private ImageView closeButton;
    private TextView happyText;
    private RelativeLayout doubleLayout;
    private int goldNum;
    private CountDownTimer countdownTimer;

    public ReceiveFloatGoldPopup(@NonNull Context context, int goldNum, PairCallback callback) {
        super(context);
        this.goldNum = goldNum;
        this.callback = callback;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView goldNumView = findViewById(R.id.tvGlodNum);
        happyText = findViewById(R.id.tvReceiveHappy);
        doubleLayout = findViewById(R.id.rlDouble);
        goldNumView.setText(goldNum + "");

        // When the flag is set, only the text action is shown and its click reports true;
        // otherwise only the double layout shows, and its click reports false.
        if (AppPrefs.isGetFirstFloatGLod()) {
            happyText.setVisibility(View.VISIBLE);
            doubleLayout.setVisibility(View.GONE);
        } else {
            happyText.setVisibility(View.GONE);
            doubleLayout.setVisibility(View.VISIBLE);
        }

        happyText.setOnClickListener(new ConfirmClickListener(this));
        doubleLayout.setOnClickListener(new CancelClickListener(this));
        closeButton = findViewById(R.id.imClose);
        closeButton.setVisibility(View.GONE);
        closeButton.setOnClickListener(new CloseClickListener(this));
        // Started after closeButton is assigned, so onFinish finds the view.
        startCountdown();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Cancelling stops onFinish from touching the close button after onDismiss() has run.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        if (callback != null) {
            callback.onCancel();
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.receive_float_glod_pop;
    }

    // 4 秒后显示关闭按钮
    private void startCountdown() {
        // Runs 4000 ms with 1000 ms ticks; onTick does nothing, so only onFinish has an effect.
        countdownTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                if (closeButton != null) {
                    closeButton.setVisibility(View.VISIBLE);
                }
            }
        };
        countdownTimer.start();
    }

    public void onReceiveClick(View v) {
        if (callback != null) {
            callback.onConfirm(this, true);
        }
    }

    public void onCancelClick(View v) {
        if (callback != null) {
            callback.onConfirm(this, false);
        }
    }

    public void onDismissClick(View v) {
        dismiss();
    }
}
