/*
 * Centered popup that shows a fixed gold reward and a sign-in streak hint, updating the stored
 * streak as it opens. onCreate reads the UserPropertyBean from AppPrefs and compares its sign date
 * with now. Depending on the result, it either only adjusts the hint or writes a new streak and
 * date back. The close image confirms with the reward amount and then dismisses, after which
 * onDismiss reports onCancel, so the callback receives both.
 */
package app.ui.popup;

import com.lxj.xpopup.core.CenterPopupView;
import app.health.util.AppPrefs;
import app.health.util.TimeUtils;
import app.ui.callback.PairCallback;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velvitix.health.R;
import com.velvitix.health.bean.UserPropertyBean;

/**
 * @description 签到后，看视频双倍领取
 */
public class SignDoubleGoldPopup extends CenterPopupView {
    private int rewardGold;
    private PairCallback callback;
    private TextView goldNumView;
    private TextView signDaysView;
    private TextView signMoneyView;
    private LinearLayout signHintLayout;

    /**
     * The gold amount is shown and sent back unchanged on close.
     */
    public SignDoubleGoldPopup(@NonNull Context context, int gold, PairCallback callback) {
        super(context);
        this.rewardGold = gold;
        this.callback = callback;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        goldNumView = findViewById(R.id.tvGlodNum);
        signDaysView = findViewById(R.id.tvSignDays);
        signMoneyView = findViewById(R.id.signMoneyTv);
        signHintLayout = findViewById(R.id.llSignDayHint);
        goldNumView.setText(rewardGold+"");
        findViewById(R.id.imgClose).setOnClickListener(this::onCloseClick);

        UserPropertyBean bean = AppPrefs.getUserPropertyBean();
        // Already signed today, so nothing is saved. The hint shows 3 minus the streak: 1 gives 2
        // and 2 gives 1, and any other streak hides it.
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
            // The sign date is not today but isWithinDay holds: a streak of 0, 1 or 2 grows by one
            // and is saved with the current time. For example, a streak of 1 becomes 2 and the
            // hint reads 1.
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
                // A streak of 3 or more, or below 0, only hides the hint and leaves the stored
                // bean untouched.
                signHintLayout.setVisibility(View.GONE);
            }
        }else {
            // Any other gap restarts the streak at 1, dated now, and shows 2.
            bean.setSignDays(1);
            bean.setSignDate(System.currentTimeMillis());
            signDaysView.setText("2");
            AppPrefs.setUserPropertyBean(bean);
        }

    }

    @Override
    public void onDismiss() {
        // Every onDismiss() call reports onCancel, even if onConfirm was already sent.
        super.onDismiss();
        if (callback != null) {
            callback.onCancel();
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.double_glod_video_pop;
    }

    private void onCloseClick(View view) {
        if (callback != null) {
            // Confirm goes out before dismiss(), so the receiver still gets a live popup reference.
            callback.onConfirm(this,rewardGold);
        }
        dismiss();
    }
}
