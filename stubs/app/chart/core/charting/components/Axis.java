package app.chart.core.charting.components;

/**
 * Stand-in for the chart library's axis base: its labels (text colour from ChartComponent), its
 * line colour and whether grid lines cross the chart at its labels.
 */
public class Axis extends ChartComponent {

    private boolean drawGridLines = true;
    private int axisLineColor = 0xFF808080;

    public void setDrawGridLines(boolean draw) {
        drawGridLines = draw;
    }

    public boolean isDrawGridLines() {
        return drawGridLines;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }
}
