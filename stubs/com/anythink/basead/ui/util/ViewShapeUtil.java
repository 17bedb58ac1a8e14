// Stand-in for AnyThink's view shape helper (com.anythink.basead.ui.util.ViewShapeUtil): clips a
// view to a rounded rectangle of the given corner radius in pixels.
package com.anythink.basead.ui.util;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class ViewShapeUtil {
    private ViewShapeUtil() {
    }

    public static void setCornerRadius(View view, final int radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }
}
