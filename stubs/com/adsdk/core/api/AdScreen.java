// Stand-in for an ad SDK's full-screen ad page (interstitial and reward video, shared by the
// com.anythink stand-ins): a plain view laid over the activity's content. A tap on it is a click;
// its close button (content description CLOSE) closes it.
package com.adsdk.core.api;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdScreen {
    public static final String CLOSE = "Close ad";

    public interface Events {
        void onClick();

        void onClose();
    }

    private AdScreen() {
    }

    public static void show(Activity activity, final Events events) {
        final ViewGroup content = activity.findViewById(android.R.id.content);
        final FrameLayout screen = new FrameLayout(activity);
        screen.setBackgroundColor(Color.DKGRAY);
        screen.setOnClickListener(v -> events.onClick());
        TextView close = new TextView(activity);
        close.setText("X");
        close.setTextColor(Color.WHITE);
        close.setPadding(32, 32, 32, 32);
        close.setContentDescription(CLOSE);
        close.setOnClickListener(v -> {
            content.removeView(screen);
            events.onClose();
        });
        screen.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        content.addView(screen, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
