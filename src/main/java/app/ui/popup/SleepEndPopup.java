/*
 * Centered popup offering to end sleep or keep sleeping. The end-sleep text reports true through
 * the PairCallback and leaves closing to the callback. The sleep-again text closes the popup
 * through SleepAgainClickListener.
 */
package app.ui.popup;

import com.lxj.xpopup.core.CenterPopupView;
import app.ui.callback.PairCallback;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velvitix.health.R;

/**
 * @description 选择睡觉后、起床，出率回调
 */
public class SleepEndPopup extends CenterPopupView {

    /**
     * Only the end-sleep click reads it, so this popup sends no onCancel.
     */
    private PairCallback callback;
    private TextView toSleepEndText;
    private TextView sleepAgainText;

    /**
     * The callback only ever gets true; leaving through the other paths calls dismiss() without
     * notifying it.
     */
    public SleepEndPopup(@NonNull Context context, PairCallback callback) {
        super(context);
        this.callback = callback;

    }

    @Override
    public void onCreate() {
        super.onCreate();
        sleepAgainText = findViewById(R.id.tvSleepAgain);
        toSleepEndText = findViewById(R.id.tvToSleepEnd);
        toSleepEndText.setOnClickListener(this::onToSleepEndClick);
        // Sleep-again goes through SleepAgainClickListener, which calls dismiss() and reports
        // nothing.
        sleepAgainText.setOnClickListener(new SleepAgainClickListener(this));
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.sleep_end_pop;
    }

    /**
     * No dismiss() here; the receiver gets this popup in onConfirm and has to close it itself.
     */
    private void onToSleepEndClick(View v) {
        if (callback != null) {
            callback.onConfirm(this, true);
        }
    }

    private void onSleepAgainClick(View v) {
        dismiss();
    }

    public void onCloseClick(View v) {
        dismiss();
    }
}
