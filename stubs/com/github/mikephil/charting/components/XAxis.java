package com.github.mikephil.charting.components;

/**
 * Stand-in for the chart library's XAxis: an axis whose labels sit above or below the bars.
 */
public class XAxis extends AxisBase {

    /**
     * The library's enum also has BOTH_SIDED, TOP_INSIDE and BOTTOM_INSIDE.
     */
    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition labelPosition = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        labelPosition = position;
    }

    public XAxisPosition getPosition() {
        return labelPosition;
    }
}
