/*
 * Shows a ruler of whole-unit ticks under a fixed centre indicator, where dragging or flinging
 * changes a value one unit per tick. Movement collects in scrollOffset; updateScroll turns each
 * whole tick of it into a value change and keeps the remainder. On release and at the end of a
 * fling, snapToValue rounds the remainder into the value and clears the offset. Ticks are drawn
 * relative to the current value, so the scale is redrawn around it rather than scrolled as a
 * whole.
 */
package com.velvitix.health.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

/**
 * 刻度尺
 */

public class ScaleRulerView extends View {

    /**
     * Display density, read in init, that converts the dp constants and the tick spacing into
     * pixels.
     */
    private float density;
    // 每个刻度占的dp，可通过此来整体控制刻度尺的疏密
    private static final int DEFAULT_SPACING_DP = 12;
    // 默认最小刻度值
    public static final int DEFAULT_STEP = 5;
    // 刻度线的长度
    private static final int LONG_TICK_DP = 36;
    private static final int SHORT_TICK_DP = 25;
    // 文字大小
    private static final int TEXT_SIZE_DP = 18;
    // 画笔宽度
    private int indicatorStrokeWidth = 8;
    // 刻度线的画笔宽度
    private int tickStrokeWidth = 4;
    private int viewWidth, viewHeight;
    private String indicatorColor = "#23A6FE";
    private String tickColor = "#E8E8E8";

    private Paint tickPaint = new Paint();
    private Paint indicatorPaint = new Paint();

    private Scroller scroller;
    private VelocityTracker velocityTracker;
    // 上次触摸的位置
    private int lastX;
    // 未满一个刻度的滚动偏移
    private int scrollOffset;
    // 滚动的最小速度
    private int minFlingVelocity;

    private float value = 50;
    private float maxValue = 100;
    private float minValue = 0;
    // 最小刻度值
    private int step = DEFAULT_STEP;
    // 值改变的监听器
    private OnValueChangeListener listener;
    // 每个刻度占的dp
    private int spacingDp = DEFAULT_SPACING_DP;

    public ScaleRulerView(Context context) {
        this(context, null);
    }

    public ScaleRulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleRulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 将scrollOffset转化为刻度数,
     * 满一个刻度时更新当前的值,并扣除对应的scrollOffset
     */
    private void updateScroll() {
        // The division truncates toward zero: at density 2 a tick is 24 px, so scrollOffset 50
        // gives 2 ticks and leaves 2 px, and -30 gives -1 and leaves -6.
        int valueOffset = (int) (scrollOffset / (spacingDp * density));
        if (Math.abs(valueOffset) > 0) {
            value = this.value + valueOffset;
            scrollOffset = (int) (scrollOffset - valueOffset * spacingDp * density);
            // Reaching a bound pins the value, drops the leftover offset and stops any fling.
            if (value <= minValue || value > maxValue) {
                value = value <= minValue ? minValue : maxValue;
                scrollOffset = 0;
                scroller.forceFinished(true);
            }
            notifyValueChanged();
        }
        // 重绘界面
        postInvalidate();
    }

    /**
     * 重置偏移,使指标线一直保持处于刻度位置
     */
    private void snapToValue() {
        // Rounds instead of truncating, so 14 px at 24 px per tick adds one unit and 11 px adds
        // none.
        int valueOffset = Math.round(scrollOffset / (spacingDp * density));
        float snapOffset = this.value + valueOffset;
        value = snapOffset <= minValue ? minValue : snapOffset;
        value = value > maxValue ? maxValue : value;
        // 重新开始
        lastX = scrollOffset = 0;
        notifyValueChanged();
        postInvalidate();
    }

    private void startFling(MotionEvent event) {
        velocityTracker.computeCurrentVelocity(1000);
        float xVelocity = velocityTracker.getXVelocity();
        // 判断是否到达滚动检测
        if (Math.abs(xVelocity) > minFlingVelocity) {
            // The fling runs from x 0 with an open range; computeScroll feeds its steps into
            // scrollOffset, and the value bounds stop it.
            scroller.fling(0, 0, (int) xVelocity, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
        }
    }

    private void drawIndicator(Canvas canvas) {
        canvas.save();
        indicatorPaint.setStrokeWidth(indicatorStrokeWidth);
        indicatorPaint.setColor(Color.parseColor(indicatorColor));
        // The indicator is a full-height line at the horizontal centre, and onDraw draws it after
        // the scale so it lies on top.
        canvas.drawLine(viewWidth / 2, 0, viewWidth / 2, viewHeight, indicatorPaint);
        canvas.restore();
    }

    private void drawScale(Canvas canvas) {
        canvas.save();
        tickPaint.setStrokeWidth(tickStrokeWidth);
        tickPaint.setColor(Color.parseColor(tickColor));
        TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        float textSize = density * TEXT_SIZE_DP;
        textPaint.setTextSize(textSize);
        Layout.getDesiredWidth("0", textPaint);

        // left grows by two tick widths per pass while index grows by one, so the loop reaches
        // ticks out to about twice the view width on each side.
        for (int index = 0, left = 0; left <= 4 * viewWidth; index++, left += 2 * spacingDp * density) {
            // 从中间开始往右增长
            float xOffset = viewWidth / 2 - scrollOffset + index * spacingDp * density;
            if (xOffset + getPaddingRight() < viewWidth && value + index <= maxValue) {
                // 主线
                if ((value + index) % step == 0) {
                    canvas.drawLine(xOffset, getHeight(), xOffset, getHeight() - LONG_TICK_DP * density, tickPaint);
                } else {
                    // 副线
                    canvas.drawLine(xOffset, getHeight(), xOffset, getHeight() - SHORT_TICK_DP * density, tickPaint);
                }
            }

            // 从中间开始往左增长
            xOffset = viewWidth / 2 - scrollOffset - index * spacingDp * density;
            // Left-hand ticks stop at the left padding and at minValue.
            if (xOffset > getPaddingLeft() && value - index >= minValue) {
                // 主线
                if ((value - index) % step == 0) {
                    canvas.drawLine(xOffset, getHeight(), xOffset, getHeight() - LONG_TICK_DP * density, tickPaint);
                } else {
                    // 副线
                    canvas.drawLine(xOffset, getHeight(), xOffset, getHeight() - SHORT_TICK_DP * density, tickPaint);
                }
            }
        }
        canvas.restore();
    }

    /**
     * 通知值改变了
     */
    private void notifyValueChanged() {
        if (listener != null && step == DEFAULT_STEP) {
            listener.onValueChanged(value);
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller.computeScrollOffset()) {
            if (scroller.getCurrX() == scroller.getFinalX()) {
                // 自动调整，避免刻度线停留在两个刻度线之间
                snapToValue();
            } else {
                int currX = scroller.getCurrX();
                // Scroller positions become pixel deltas added to scrollOffset, the same way drag
                // moves are.
                this.scrollOffset += (lastX - currX);
                updateScroll();
                lastX = currX;
            }
        }
    }

    public void init(Context context) {
        scroller = new Scroller(context);
        density = context.getResources().getDisplayMetrics().density;
        minFlingVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
    }

    public float getValue() {
        return value;
    }

    /**
     * 设置取值范围
     *
     * @param value    当前值
     * @param maxValue 最大值
     * @param minValue 最小值
     */
    public void setRange(float value, float maxValue, float minValue) {
        // The parameters come in the order value, maxValue, minValue; the scroll state is cleared
        // so the next drag starts from the new value.
        this.value = value;
        this.maxValue = maxValue;
        this.minValue = minValue;
        invalidate();
        lastX = scrollOffset = 0;
        notifyValueChanged();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawScale(canvas);
        drawIndicator(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The size is cached here for the draw methods before super.onLayout runs.
        viewWidth = getWidth();
        viewHeight = getHeight();
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getX();
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 终止fling()
                scroller.forceFinished(true);
                this.lastX = x;
                // Each gesture starts with no leftover offset, which discards any partial tick
                // from before.
                scrollOffset = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                this.scrollOffset += (lastX - x);
                updateScroll();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // 避免刻度线停留在两个刻度线之间
                snapToValue();
                // snapToValue has just reset lastX to 0, matching the fling's start position, so
                // the first fling delta is measured correctly.
                startFling(event);
                velocityTracker.recycle();
                velocityTracker = null;
                // Returns false after release, while down and move return true to keep receiving
                // the gesture.
                return false;
        }
        lastX = x;
        return true;
    }

    public interface OnValueChangeListener {

        void onValueChanged(float value);
    }

    public void setValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    // 文字居中时的起始x坐标,数字小于20时按一个字宽计算,否则按两个字宽
    private float getTextStartX(int number, float centerX, float charWidth) {
        // centerX 100 with charWidth 10 gives 95 for the number 15 and 90 for the number 25.
        return centerX - (number < 20 ? charWidth * 1.0f : charWidth * 2.0f) / 2.0f;
    }
}
