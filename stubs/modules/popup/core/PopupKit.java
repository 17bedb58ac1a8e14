package modules.popup.core;

import android.content.Context;

import a.m.c.e.b_2;

/**
 * Stand-in for the popup library's entry point: its Builder hands the dismiss flags to a popup,
 * which is then shown with show().
 */
public class PopupKit {

    public static class Builder {
        private final Context context;
        private boolean cancelOnTouchOutside = true;
        private boolean cancelOnBackPressed = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelOnTouchOutside(boolean cancel) {
            cancelOnTouchOutside = cancel;
            return this;
        }

        public Builder setCancelOnBackPressed(boolean cancel) {
            cancelOnBackPressed = cancel;
            return this;
        }

        /** Keeps the flags on the popup and returns it, ready for show(). */
        public b_2 withPopup(b_2 popup) {
            popup.cancelOnTouchOutside = cancelOnTouchOutside;
            popup.cancelOnBackPressed = cancelOnBackPressed;
            popup.builderContext = context;
            return popup;
        }
    }
}
