package app.ui.popup;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final ReceiveFloatGoldPopup popup;

    @Override
    public final void onClick(View view) {
        // Closing calls dismiss() only; the popup's callback hears nothing from this click.
        this.popup.dismiss();
    }

    public CloseClickListener(ReceiveFloatGoldPopup popup) {
        this.popup = popup;
    }
}
