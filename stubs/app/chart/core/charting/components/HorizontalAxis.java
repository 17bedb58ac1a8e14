package app.chart.core.charting.components;

/**
 * Stand-in for the chart library's x axis: an axis whose labels sit above or below the bars.
 */
public class HorizontalAxis extends Axis {

    public enum LabelPosition { TOP, BOTTOM }

    private LabelPosition labelPosition = LabelPosition.TOP;

    public void setLabelPosition(LabelPosition position) {
        labelPosition = position;
    }

    public LabelPosition getLabelPosition() {
        return labelPosition;
    }
}
