package app.ui.popup;

import com.lxj.xpopup.core.CenterPopupView;
import app.ui.callback.PairCallback;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velvitix.health.R;

/**
 * @description 权限申请弹窗
 */
public class PermissionPopup extends CenterPopupView implements View.OnClickListener {

    private TextView noAgreeText;
    private TextView agreeText;
    private PairCallback callback;

    public PermissionPopup(@NonNull Context context, PairCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        noAgreeText = findViewById(R.id.tvNoAgree);
        agreeText = findViewById(R.id.tvAgree);
        // One listener serves both buttons and tells them apart by view id.
        noAgreeText.setOnClickListener(this);
        agreeText.setOnClickListener(this);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.user_permission_pop;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvNoAgree) {
            // Refusing calls dismiss() without telling the callback, so no onCancel or false result
            // is sent.
            dismiss();
        } else if (v.getId() == R.id.tvAgree) {
            if (callback != null) {
                // Agreeing sends null as the result and does not call dismiss(), so the callback
                // decides what follows. Clicks on any other id are ignored.
                callback.onConfirm(this, null);
            }
        }
    }
}
