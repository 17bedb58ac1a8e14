/*
 * Centered popup that shows a random gold amount between 60 and 100 and the sign-in streak hint,
 * recording today's sign as it opens. onCreate draws the amount, then reads the UserPropertyBean
 * from AppPrefs. As in the other sign popups, it either only adjusts the hint for a same-day
 * reopen or writes an updated streak and date back. The close image confirms with the drawn amount
 * and dismisses, and onDismiss then sends onCancel.
 */
package app.ui.popup;

import com.lxj.xpopup.core.CenterPopupView;
import app.health.util.AppPrefs;
import app.health.util.TimeUtils;
import app.ui.callback.PairCallback;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velvitix.health.R;
import com.velvitix.health.bean.UserPropertyBean;

import lib.core.mvvm.utils.CalcUtils;

/**
 * @description 签到成功
 */
public class SignSuccessPopup extends CenterPopupView {

    private PairCallback callback;
    public Activity activity;
    private ImageView closeButton;
    /**
     * Drawn once per onCreate and reused on close, so the reported amount matches the label.
     */
    private int goldNum;

    private TextView signGoldNumText;
    private TextView signDaysText;
    private TextView signMoneyText;
    private LinearLayout signHintLayout;


    public SignSuccessPopup(@NonNull Activity context, PairCallback callback) {
        super(context);
        this.activity = context;
        this.callback = callback;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        closeButton = findViewById(R.id.imgClose);
        closeButton.setOnClickListener(this::onCloseClick);
        signGoldNumText = findViewById(R.id.tvSignGlodNum);
        signDaysText = findViewById(R.id.tvSignDays);
        signHintLayout = findViewById(R.id.llSignDayHint);
        signMoneyText = findViewById(R.id.signMoneyTv);

        goldNum = CalcUtils.randomBetween(60,100);
        signGoldNumText.setText(goldNum+"");

        UserPropertyBean bean = AppPrefs.getUserPropertyBean();
        // Reopened on a day already signed, so nothing is saved. The hint reads 3 minus the
        // streak, for example 2 for a streak of 1, and other values hide it.
        if (TimeUtils.isSameDay(bean.getSignDate(), System.currentTimeMillis())) {
            int signDays = bean.getSignDays();
            if(signDays == 1){
                signDaysText.setText("2");
            } else if (signDays == 2){
                signDaysText.setText("1");
            } else {
                signHintLayout.setVisibility(View.GONE);
            }
        } else if (TimeUtils.isWithinDay(bean.getSignDate(), System.currentTimeMillis())) {
            // Signed before today with isWithinDay true: a streak of 0, 1 or 2 goes up by one and
            // is saved with the current time. For example, 0 becomes 1 and the hint reads 2.
            int days = bean.getSignDays();
            if(days == 0){
                signDaysText.setText("2");
                bean.setSignDate(System.currentTimeMillis());
                bean.setSignDays(1);
                AppPrefs.setUserPropertyBean(bean);
            }else if(days ==1 || days == 2) {
                signDaysText.setText("1");
                // Today's sign makes a streak of 3, which hides the hint as above.
                if (days == 2) signHintLayout.setVisibility(View.GONE);
                bean.setSignDate(System.currentTimeMillis());
                bean.setSignDays(days+1);
                AppPrefs.setUserPropertyBean(bean);
            }else {
                // Streaks of 3 or more, or negative streaks, hide the hint without saving.
                signHintLayout.setVisibility(View.GONE);
            }
        }else {
            // Any other earlier date restarts the streak at 1.
            bean.setSignDays(1);
            bean.setSignDate(System.currentTimeMillis());
            signDaysText.setText("2");
            AppPrefs.setUserPropertyBean(bean);
        }


    }

    @Override
    public void onDismiss() {
        // onCancel follows every onDismiss() call, including one after the close click confirmed.
        super.onDismiss();
        if (callback != null) {
            callback.onCancel();
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.sign_success_pop;
    }

    private void onCloseClick(View view) {

        if (callback != null) {
            // The gold shown is reported before dismiss(), so the receiver gets the displayed
            // amount.
            callback.onConfirm(this,goldNum);
        }
        dismiss();
    }
}
