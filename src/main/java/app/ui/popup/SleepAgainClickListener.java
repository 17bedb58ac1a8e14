package app.ui.popup;

import android.view.View;

public final class SleepAgainClickListener implements View.OnClickListener {
    public final SleepEndPopup popup;

    @Override
    public final void onClick(View view) {
        // Calls dismiss() only; no result goes to the popup's callback.
        this.popup.dismiss();
    }

    public SleepAgainClickListener(SleepEndPopup popup) {
        this.popup = popup;
    }
}
