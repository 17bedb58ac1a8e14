package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Stand-in for the chart library's BarData: the series a chart draws and the x and y extent of
 * their bars, worked out again by notifyDataChanged() after a series' bars change.
 */
public class BarData {

    private final List<BarDataSet> series;
    private float xMin;
    private float xMax;
    private float yMax;

    public BarData(List<BarDataSet> series) {
        this.series = series;
        notifyDataChanged();
    }

    public int getDataSetCount() {
        return series.size();
    }

    public BarDataSet getDataSetByIndex(int index) {
        return series.get(index);
    }

    public void notifyDataChanged() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        // Starting at 0 keeps yMax at 0 or above; the library starts at the lowest float, so
        // all-negative bars give a negative maximum.
        yMax = 0;
        for (BarDataSet s : series) {
            for (BarEntry point : s.getValues()) {
                xMin = Math.min(xMin, point.getX());
                xMax = Math.max(xMax, point.getX());
                yMax = Math.max(yMax, point.getY());
            }
        }
    }

    /** True when no series holds a bar. */
    public boolean isEmpty() {
        return xMin > xMax;
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public float getYMax() {
        return yMax;
    }
}
