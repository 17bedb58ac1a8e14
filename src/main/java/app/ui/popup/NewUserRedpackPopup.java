package app.ui.popup;

import com.lxj.xpopup.core.CenterPopupView;
import app.health.util.AppPrefs;
import app.ui.callback.PairCallback;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.velvitix.health.R;

/**
 * @description 新用户，拆红包
 */
public class NewUserRedpackPopup extends CenterPopupView {

    /**
     * onConfirm carries null as the result, so receivers must not read it.
     */
    private PairCallback callback;

    public NewUserRedpackPopup(@NonNull Context context, PairCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.new_redpack).setOnClickListener(this::onRedpackClick);
    }

    @Override
    public void onDismiss() {
        // Reports onCancel on every onDismiss() call, even after the red packet was opened.
        super.onDismiss();
        if (callback != null) {
            callback.onCancel();
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.new_user_receive_redpack_layout;
    }

    private void onRedpackClick(View view) {
        // The flag is stored before the callback runs, so it is kept even when no callback is set.
        // The click does not call dismiss().
        AppPrefs.setNewUserOpenRedpack(true);
        if (callback != null) {
            callback.onConfirm(this, null);
        }
    }
}
