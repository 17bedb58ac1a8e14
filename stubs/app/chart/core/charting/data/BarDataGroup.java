package app.chart.core.charting.data;

import java.util.List;

/**
 * Stand-in for the chart library's bar data: the series a chart draws and the x and y extent of
 * their bars, worked out again by notifyChanged() after a series' bars change.
 */
public class BarDataGroup {

    private final List<BarSeries> series;
    private float xMin;
    private float xMax;
    private float yMax;

    public BarDataGroup(List<BarSeries> series) {
        this.series = series;
        notifyChanged();
    }

    public int getSeriesCount() {
        return series.size();
    }

    public BarSeries getSeries(int index) {
        return series.get(index);
    }

    public void notifyChanged() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMax = 0;
        for (BarSeries s : series) {
            for (BarPoint point : s.getEntries()) {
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
