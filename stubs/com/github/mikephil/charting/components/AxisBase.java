package com.github.mikephil.charting.components;

/**
 * Stand-in for the chart library's AxisBase: its labels (text colour from ComponentBase), its
 * line colour and whether grid lines cross the chart at its labels.
 */
public class AxisBase extends ComponentBase {

    private boolean drawGridLines = true;
    /**
     * The library's axis line defaults to Color.GRAY, 0xFF888888.
     */
    private int axisLineColor = 0xFF808080;

    public void setDrawGridLines(boolean draw) {
        drawGridLines = draw;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }
}
