package app.ui.popup;

import a.m.c.e.d_2;
import app.ui.callback.PairCallback;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velvitix.health.R;

/**
 * @description 权限申请弹窗
 */
public class PermissionPopup extends d_2 implements View.OnClickListener {

    private TextView noAgreeText;
    private TextView agreeText;
    private PairCallback callback;

    public PermissionPopup(@NonNull Context context, PairCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public void A() {
        super.A();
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
            // Refusing calls n() without telling the callback, so no onCancel or false result is
            // sent.
            n();
        } else if (v.getId() == R.id.tvAgree) {
            if (callback != null) {
                // Agreeing sends null as the result and does not call n(), so the callback decides
                // what follows. Clicks on any other id are ignored.
                callback.onConfirm(this, null);
            }
        }
    }
}
