package com.github.mikephil.charting.utils;

/**
 * Stand-in for the chart library's ColorTemplate: a preset set of bar colours.
 */
public final class ColorTemplate {

    public static final int[] PRESET_COLORS = {
            0xFF2AC67D, 0xFF16BD71, 0xFF475FFE, 0xFFFFB74D, 0xFF4FC3F7
    };

    private ColorTemplate() {
    }
}
