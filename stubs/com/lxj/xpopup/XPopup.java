package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Stand-in for XPopup's entry point: its Builder hands the dismiss flags to a popup, which is
 * then shown with show().
 */
public class XPopup {

    public static class Builder {
        private final Context context;
        private boolean cancelOnTouchOutside = true;
        private boolean cancelOnBackPressed = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnTouchOutside(boolean cancel) {
            cancelOnTouchOutside = cancel;
            return this;
        }

        public Builder dismissOnBackPressed(boolean cancel) {
            cancelOnBackPressed = cancel;
            return this;
        }

        /** Keeps the flags on the popup and returns it, ready for show(). */
        public BasePopupView asCustom(BasePopupView popup) {
            popup.cancelOnTouchOutside = cancelOnTouchOutside;
            popup.cancelOnBackPressed = cancelOnBackPressed;
            popup.builderContext = context;
            return popup;
        }
    }
}
