package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the chart library's BarDataSet: a labelled list of bars, their colours (used
 * in turn, bar by bar) and whether each bar's value is written above it.
 */
public class BarDataSet {

    private final List<BarEntry> entries = new ArrayList<>();
    private final String label;
    private int[] colors = {0xFF8CEAFF};
    private boolean drawValues = true;

    public BarDataSet(List<BarEntry> entries, String label) {
        // This stub copies the entries, while the library's data set keeps the caller's list, so
        // later changes to that list reach it.
        this.entries.addAll(entries);
        this.label = label;
    }

    public void setValues(List<BarEntry> entries) {
        this.entries.clear();
        this.entries.addAll(entries);
    }

    public List<BarEntry> getValues() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    public int getColor(int index) {
        return colors[index % colors.length];
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }
}
