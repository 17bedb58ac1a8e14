/*
 * Click listener that reports false, along with the popup itself, through the popup's public
 * callback. It leaves closing to the callback and does nothing when no callback is set.
 */
package app.ui.popup;

import app.ui.callback.PairCallback;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final ReceiveFloatGoldPopup popup;

    @Override
    public final void onClick(View view) {
        PairCallback callback = this.popup.callback;
        if (callback != null) {
            callback.onConfirm(this.popup, Boolean.FALSE);
        }
    }

    public CancelClickListener(ReceiveFloatGoldPopup popup) {
        this.popup = popup;
    }
}
