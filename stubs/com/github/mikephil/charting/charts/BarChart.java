package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Stand-in for the chart library's BarChart: a View that draws the bars of the data it is given
 * over a left axis (0 to the highest bar) and an x axis (one label per whole x), with optional
 * grid lines, grid background, bar shadows, value labels and legend, and grows the bars in over
 * animateY's duration. getData() returns what setData got. It never zooms.
 */
public class BarChart extends View {

    private static final float BAR_WIDTH = 0.85f;

    private BarData data;
    /**
     * This stub never draws the description, while the library's chart writes its description text
     * in the bottom-right corner while it is enabled.
     */
    private final ComponentBase description = new ComponentBase();
    private final ComponentBase legend = new ComponentBase();
    private final XAxis xAxis = new XAxis();
    private final AxisBase axisLeft = new AxisBase();
    private int noDataTextColor = 0xFFF7BD33;
    private int maxVisibleValueCount = 100;
    private boolean drawBarShadow;
    /**
     * The library's chart leaves the grid background off until it is switched on; this stub draws
     * it by default.
     */
    private boolean drawGridBackground = true;
    private boolean fitBars;
    private float phase = 1f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public void setData(BarData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public BarData getData() {
        return data;
    }

    /** Re-reads the data's extent and redraws. */
    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public ComponentBase getDescription() {
        return description;
    }

    public ComponentBase getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public AxisBase getAxisLeft() {
        return axisLeft;
    }

    /** Value labels are written only while a series has fewer bars than this. */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    /** The stand-in has no zoom, so pinch zoom is always off. */
    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawBarShadow(boolean draw) {
        drawBarShadow = draw;
    }

    public void setDrawGridBackground(boolean draw) {
        drawGridBackground = draw;
    }

    /** Widens the x range by half a bar on each side so the end bars are whole. */
    public void setFitBars(boolean fit) {
        fitBars = fit;
        invalidate();
    }

    /** Grows the bars from zero to full height over durationMillis. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phase = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float textSize = 10 * density;
        paint.setTextSize(textSize);
        if (data == null || data.isEmpty()) {
            paint.setColor(noDataTextColor);
            paint.setTextAlign(Paint.Align.CENTER);
            // The library's chart shows "No chart data available." here by default.
            canvas.drawText("No chart data", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        boolean labelsBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float labelSpace = textSize * 2;
        RectF plot = new RectF(axisLeft.isEnabled() ? textSize * 4 : textSize,
                labelsBottom ? textSize : labelSpace,
                getWidth() - textSize,
                getHeight() - (labelsBottom ? labelSpace : textSize));
        float xMin = data.getXMin() - (fitBars ? BAR_WIDTH / 2 : 0);
        float xMax = data.getXMax() + (fitBars ? BAR_WIDTH / 2 : 0);
        if (xMax <= xMin) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
        float yMax = data.getYMax() > 0 ? data.getYMax() : 1f;
        float xScale = plot.width() / (xMax - xMin);
        float yScale = plot.height() / yMax;

        if (drawGridBackground) {
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(plot, paint);
        }

        // Left axis: five labels from 0 to the highest bar.
        if (axisLeft.isEnabled()) {
            paint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i <= 4; i++) {
                float value = yMax * i / 4;
                float y = plot.bottom - value * yScale;
                if (axisLeft.isDrawGridLinesEnabled()) {
                    paint.setColor(0xFFD0D0D0);
                    canvas.drawLine(plot.left, y, plot.right, y, paint);
                }
                paint.setColor(axisLeft.getTextColor());
                canvas.drawText(String.valueOf(Math.round(value)), plot.left - textSize / 2, y + textSize / 3, paint);
            }
            paint.setColor(axisLeft.getAxisLineColor());
            canvas.drawLine(plot.left, plot.top, plot.left, plot.bottom, paint);
        }

        // X axis: a label at each whole x inside the range.
        if (xAxis.isEnabled()) {
            paint.setTextAlign(Paint.Align.CENTER);
            float lineY = labelsBottom ? plot.bottom : plot.top;
            float textY = labelsBottom ? plot.bottom + textSize * 1.4f : plot.top - textSize / 2;
            for (int x = (int) Math.ceil(xMin); x <= xMax; x++) {
                float px = plot.left + (x - xMin) * xScale;
                if (xAxis.isDrawGridLinesEnabled()) {
                    paint.setColor(0xFFD0D0D0);
                    canvas.drawLine(px, plot.top, px, plot.bottom, paint);
                }
                paint.setColor(xAxis.getTextColor());
                canvas.drawText(String.valueOf(x), px, textY, paint);
            }
            paint.setColor(xAxis.getAxisLineColor());
            canvas.drawLine(plot.left, lineY, plot.right, lineY, paint);
        }

        // Bars, their shadows and value labels.
        paint.setTextAlign(Paint.Align.CENTER);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            BarDataSet series = data.getDataSetByIndex(s);
            // This stub counts bars per series, while the library's chart compares the bar count
            // of all series together with the limit, scaled by the zoom.
            boolean values = series.isDrawValuesEnabled() && series.getValues().size() < maxVisibleValueCount;
            for (int i = 0; i < series.getValues().size(); i++) {
                BarEntry point = series.getValues().get(i);
                float left = plot.left + (point.getX() - BAR_WIDTH / 2 - xMin) * xScale;
                float right = plot.left + (point.getX() + BAR_WIDTH / 2 - xMin) * xScale;
                float top = plot.bottom - point.getY() * phase * yScale;
                if (drawBarShadow) {
                    paint.setColor(0xFFD7D7D7);
                    canvas.drawRect(left, plot.top, right, plot.bottom, paint);
                }
                paint.setColor(series.getColor(i));
                canvas.drawRect(left, top, right, plot.bottom, paint);
                if (values) {
                    canvas.drawText(String.valueOf(point.getY()), (left + right) / 2, top - textSize / 3, paint);
                }
            }
        }

        // Legend: a colour square and the label of each series, along the top left.
        if (legend.isEnabled()) {
            // The library's legend sits at the bottom left by default; this stub draws it along
            // the top.
            paint.setTextAlign(Paint.Align.LEFT);
            float x = plot.left;
            for (int s = 0; s < data.getDataSetCount(); s++) {
                BarDataSet series = data.getDataSetByIndex(s);
                paint.setColor(series.getColor(0));
                canvas.drawRect(x, plot.top, x + textSize, plot.top + textSize, paint);
                paint.setColor(legend.getTextColor());
                canvas.drawText(series.getLabel(), x + textSize * 1.5f, plot.top + textSize, paint);
                x += textSize * 2.5f + paint.measureText(series.getLabel());
            }
        }
    }
}
