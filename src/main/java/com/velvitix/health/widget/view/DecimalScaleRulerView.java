/*
 * Shows a horizontal ruler whose ticks are tenths of scaleStep, dragged or flung under a fixed
 * centre point to pick a decimal value. The pixel offset is the shared state: touch moves and
 * Scroller steps in computeScroll subtract deltaX from it through onScrollUpdate, which derives
 * value and notifies the listener. Lifting the finger and the end of a fling go through
 * onScrollFinished, which snaps offset onto the nearest tick. setRange must run before any
 * interaction, because it sets tickCount and minOffset, which start at zero.
 */
package com.velvitix.health.widget.view;

import app.health.util.DisplayUtils;
import app.health.common.util.FontMetricsUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

/**
 * 以小数为单位刻度尺
 */

public class DecimalScaleRulerView extends View {

    // 显示区域的尺寸
    private int viewWidth, viewHeight;

    private Scroller scroller;
    private VelocityTracker velocityTracker;
    private int lastX;
    private int minFlingVelocity;

    // 当前值
    private float value = 50;
    // 最大值、最小值
    private float maxValue = 100;
    private float minValue = 0;

    // 值改变的监听器
    private OnValueChangeListener listener;

    // 刻度间隔
    private int scaleInterval;
    // 刻度尺最小刻度值在实际中的数值
    private int scaleStep = 1;
    // 不同刻度(长、中、短)的长度
    private int longTickLength, midTickLength, shortTickLength;
    // 刻度尺滚动的偏移量,当归零时表示的值为最小值
    private float offset;
    /**
     * Offset at maxValue, always negative or zero; offset is kept between it and 0, and 0 puts
     * minValue at the centre.
     */
    private int minOffset;
    // 画笔
    private Paint labelPaint;
    private Paint tickPaint;
    // 刻度线画笔宽度
    private int tickStrokeWidth;
    // 刻度线与标签之间的间隙
    private int labelOffset;
    // 标签字体高度
    private float fontHeight;

    /**
     * Number of ticks from minValue to maxValue; it is 0 until setRange runs, so nothing is drawn
     * before then.
     */
    private int tickCount;

    /**
     * Pixel movement for the current step, computed as the last position minus the new one, so
     * dragging right gives a negative delta.
     */
    private int deltaX;

    public DecimalScaleRulerView(Context context) {
        this(context, null);
    }

    public DecimalScaleRulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DecimalScaleRulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * 刷新数值
     */
    private void onScrollUpdate() {
        // Subtracting deltaX means a rightward drag raises offset toward 0 and lowers the value.
        this.offset -= deltaX;
        if (this.offset <= this.minOffset) {
            this.offset = this.minOffset;
            deltaX = 0;
            // Stopping the scroller at a bound keeps computeScroll from feeding further deltas
            // past the end.
            scroller.forceFinished(true);
        } else if (this.offset >= 0) {
            this.offset = 0;
            deltaX = 0;
            scroller.forceFinished(true);
        }
        // Each tick adds scaleStep tenths: with scaleInterval 28, scaleStep 1 and offset -70,
        // round(2.5) is 3, giving minValue plus 0.3.
        value = Math.round(Math.abs(offset) * 1.0f / scaleInterval) * scaleStep/ 10f + minValue;
        notifyValueChanged();
        postInvalidate();
    }


    /**
     * 对齐应该对准的刻度
     */
    private void onScrollFinished() {
        offset -= deltaX;
        if (offset <= minOffset) {
            offset = minOffset;
        } else if (offset >= 0) {
            offset = 0;
        }
        // lastX goes back to 0 because a fling that follows starts at x 0, so its first delta is
        // measured from there.
        lastX = deltaX = 0;
        value = minValue + Math.round(Math.abs(offset) * 1.0f / scaleInterval) * scaleStep / 10f;
        // Rebuilds offset from the rounded value so the ruler rests exactly on a tick; minValue
        // plus 0.3 with step 1 and interval 28 gives -84.
        offset = (minValue - value) * 10 / scaleStep * scaleInterval;
        notifyValueChanged();
        postInvalidate();
    }

    /**
     * 滑动
     */
    private void startFling() {
        // 1s内划过的像素
        velocityTracker.computeCurrentVelocity(1000);
        float xVelocity = velocityTracker.getXVelocity();
        if (Math.abs(xVelocity) > minFlingVelocity) {
            // The fling starts at x 0 with an unbounded range; computeScroll turns its positions
            // into deltas, and the offset clamps provide the ends.
            scroller.fling(0, 0, (int) xVelocity, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
        }
    }

    /**
     * 通知值改变了
     */
    private void notifyValueChanged() {
        if (listener != null) {
            listener.onValueChanged(value);
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // While the scroller runs, the update methods call postInvalidate, and the redraw calls
        // computeScroll again to advance the fling.
        if (scroller.computeScrollOffset()) {
            if (scroller.getCurrX() == scroller.getFinalX()) {
                // 自动调整，避免刻度线停留在两个刻度线之间
                deltaX = lastX - scroller.getCurrX();
                onScrollFinished();
            } else {
                int currX = scroller.getCurrX();
                deltaX = (lastX - currX);
                onScrollUpdate();
                lastX = currX;
            }
        }
    }

    public void init(Context context) {
        scroller = new Scroller(context);
        minFlingVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();

        scaleInterval = DisplayUtils.dpToPx(14);

        tickStrokeWidth = DisplayUtils.dpToPx(1);
        longTickLength = DisplayUtils.dpToPx(42);
        midTickLength = DisplayUtils.dpToPx(31);
        shortTickLength = DisplayUtils.dpToPx(17);
        labelOffset = DisplayUtils.dpToPx(11);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextSize(DisplayUtils.spToPx(16));
        labelPaint.setColor(0x80222222);
        fontHeight = FontMetricsUtils.getFontHeight(labelPaint);

        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint.setStrokeWidth(tickStrokeWidth);
        tickPaint.setColor(0x80222222);
    }

    /**
     * 设置取值范围
     *
     * @param value    当前值
     * @param minValue 最小值
     * @param maxValue 最大值
     * @param step     刻度尺最小刻度值在实际中的数值
     */
    public void setRange(float value, float minValue, float maxValue, int step) {
        this.value = value;
        this.maxValue = maxValue;
        this.minValue = minValue;
        this.scaleStep = step;
        // Values are scaled by ten so each tick is a tenth: minValue 30, maxValue 150 and step 1
        // give a gap of 1200 and 1201 ticks.
        int valueGap = (int) (maxValue * 10 - minValue * 10);
        tickCount = valueGap / step + 1;
        // In that example the last tick sits 1200 intervals to the left, so minOffset is -1200
        // times scaleInterval.
        minOffset = -(tickCount - 1) * scaleInterval;
        // Value 60.5 in that range gives (30 - 60.5) / 1 * interval * 10, which is -305 intervals.
        offset = (minValue - value) / step * scaleInterval * 10f;
        invalidate();
        setVisibility(VISIBLE);
    }

    public void setScaleStyle(int scaleInterval, int longTickLength, int midTickLength, int shortTickLength,
                              int labelOffset, int labelTextSize) {
        // minOffset and offset are computed from the interval inside setRange, so this method must
        // be called before setRange.
        this.scaleInterval = scaleInterval;
        this.longTickLength = longTickLength;
        this.midTickLength = midTickLength;
        this.shortTickLength = shortTickLength;
        this.labelOffset = labelOffset;
        labelPaint.setTextSize(labelTextSize);
        fontHeight = FontMetricsUtils.getFontHeight(labelPaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int halfWidth = viewWidth / 2;
        for (int index = 0; index < tickCount; index++) {
            // Tick number index sits index intervals to the right of the point that offset moves;
            // offset 0 puts tick 0 at the centre.
            float lineX = halfWidth + offset + scaleInterval * index;
            if (lineX < 0 || lineX > viewWidth) {
                continue;
            }
            int segment = index % 10;
            float tickLength;
            // Every tenth tick is long and labelled, and every fifth tick otherwise gets the
            // middle length.
            if (segment == 0) {
                tickLength = longTickLength;
            } else if (index % 5 == 0) {
                tickLength = midTickLength;
            } else {
                tickLength = shortTickLength;
            }
            float alphaRatio = 1 - Math.abs(lineX - halfWidth) / halfWidth;
            // Alpha falls off quadratically with distance from the centre: a tick a quarter width
            // from the centre gets ratio 0.5 and alpha 63.
            int alpha = (int) (255 * alphaRatio * alphaRatio);
            tickPaint.setAlpha(alpha);
            canvas.drawLine(lineX, 0, lineX, tickLength, tickPaint);
            if (segment == 0) {
                // scaleStep * index / 10 is integer division, so with step 1, tick 20 is labelled
                // minValue plus 2; the cast also drops any fraction of minValue.
                String label = String.valueOf((int) (minValue + scaleStep * index / 10));
                labelPaint.setAlpha(alpha);
                // The label is centred on its tick, with its baseline placed below the tick end by
                // labelOffset and the font height, minus 3dp.
                canvas.drawText(label, lineX - labelPaint.measureText(label) / 2,
                        tickLength + labelOffset + fontHeight - DisplayUtils.dpToPx(3), labelPaint);

            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Zero sizes are ignored, so the last real size is kept.
        if (w > 0 && h > 0) {
            viewWidth = w;
            viewHeight = h;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getX();
        // The tracker is obtained on the first event of a gesture and recycled on up or cancel.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 终止fling()
                scroller.forceFinished(true);
                this.lastX = x;
                this.deltaX = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                this.deltaX = lastX - x;
                onScrollUpdate();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // The last movement is applied and snapped before any fling starts, so a fling
                // begins from a tick position.
                this.deltaX = lastX - x;
                onScrollFinished();
                startFling();
                velocityTracker.recycle();
                velocityTracker = null;
                // Up and cancel return false, while down and move return true so the view keeps
                // receiving the gesture.
                return false;
        }
        // Only down and move reach this line, which keeps lastX current for the next delta.
        lastX = x;
        return true;
    }

    public void setValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    public interface OnValueChangeListener {

        /**
         * Called with each recomputed value, during drags, fling steps and snaps.
         */
        void onValueChanged(float value);
    }
}
