// Stand-in for AnyThink's loading overlay (com.anythink.basead.ui.Overlay): a dimmed layer with
// a progress spinner over the ad's root while a click-through loads.
package com.anythink.basead.ui;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class Overlay {
    private final ViewGroup root;
    private final FrameLayout layer;

    public Overlay(ViewGroup root) {
        this.root = root;
        layer = new FrameLayout(root.getContext());
        layer.setBackgroundColor(0x99000000);
        layer.setClickable(true);
        layer.addView(new ProgressBar(root.getContext()), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }

    public void show() {
        if (layer.getParent() == null) {
            root.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void hide() {
        root.removeView(layer);
    }
}
