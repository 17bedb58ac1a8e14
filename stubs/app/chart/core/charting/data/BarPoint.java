package app.chart.core.charting.data;

/**
 * Stand-in for the chart library's bar entry: one bar at position x with height y.
 */
public class BarPoint {

    private final float x;
    private final float y;

    public BarPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
