/*
 * Click listener that sends true and the popup to the popup's public callback, if one is set,
 * without dismissing the popup.
 */
package app.ui.popup;

import app.ui.callback.PairCallback;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    public final ReceiveFloatGoldPopup popup;

    @Override
    public final void onClick(View view) {
        PairCallback callback = this.popup.callback;
        if (callback != null) {
            callback.onConfirm(this.popup, Boolean.TRUE);
        }
    }

    public ConfirmClickListener(ReceiveFloatGoldPopup popup) {
        this.popup = popup;
    }
}
