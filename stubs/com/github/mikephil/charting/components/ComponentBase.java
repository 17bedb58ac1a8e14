package com.github.mikephil.charting.components;

/**
 * Stand-in for the chart library's ComponentBase (description, legend, axes): whether the part
 * is drawn and the colour of its text.
 */
public class ComponentBase {

    private boolean enabled = true;
    private int textColor = 0xFF000000;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }
}
