/*
 * Draws a circular progress ring with up to four text lines, and animates the ring from zero up to
 * the value given to setProgress. The constructor reads styled attributes into size and colour
 * fields and only then builds the paints, so each paint keeps the values it had at construction.
 * The first onMeasure starts a CountDownTimer that rewrites progress and invalidates on every
 * tick. onDraw turns progress into an arc sweep and places the texts around the centre. Because
 * startCountdown captures progress when it runs, the target must be set before the view is first
 * measured.
 */
package com.velvitix.health.widget;

import app.health.util.DensityUtils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import com.velvitix.health.R;

public class CircleProgressView extends View {
    /**
     * 半径
     */
    private float radius = 200.f;
    /**
     * 画笔宽度
     */
    private float strokeWidth = 10.f;

    /**
     * Percentage of the ring to fill, where 100 draws a full circle; startCountdown reads it as
     * the target, and the timer then overwrites it on every tick.
     */
    private int progress;
    private Context context;

    private Paint trackPaint;
    private Paint progressPaint;

    private Paint centerTextPaint;
    private Paint topFloorTextPaint;
    private Paint topTextPaint;
    private Paint bottomTextPaint;

    private String topFloorText;
    private String topText;
    private String centerText;
    private String bottomText;

    private int topFloorTextSize;
    private float topTextSize;
    private float centerTextSize;
    private int bottomTextSize;

    private int topFloorTextColor;
    private int topTextColor;
    private int centerTextColor;
    private int bottomTextColor;

    /**
     * 画笔颜色
     */
    private int trackColor = Color.GRAY;
    /**
     * 画笔颜色
     */
    private int progressColor = Color.GREEN;

    /**
     * Milliseconds per progress unit and also the timer tick interval; a value of 0 makes
     * onMeasure skip the countdown.
     */
    private int speed = 10;

    /**
     * Stays null until the first countdown, which is how onMeasure starts the animation only once.
     */
    private CountDownTimer mCountDownTimer;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Each attribute falls back to its default when the layout omits it; the text-size
        // defaults pass through dpToPx, so the size fields hold pixel values.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
        topFloorTextSize = a.getInteger(R.styleable.CircleProgressView_topFloorTextSize, DensityUtils.dpToPx(this.context, 10));
        topTextSize = a.getDimension(R.styleable.CircleProgressView_topTextSize,DensityUtils.dpToPx(this.context, 14));
        centerTextSize = a.getDimension(R.styleable.CircleProgressView_centerTextSize, DensityUtils.dpToPx(this.context, 20));
        bottomTextSize = a.getInteger(R.styleable.CircleProgressView_bottomTextSize, DensityUtils.dpToPx(this.context, 14));

        topFloorTextColor = a.getColor(R.styleable.CircleProgressView_topFloorTextColor, Color.BLUE);
        topTextColor = a.getColor(R.styleable.CircleProgressView_topTextColor, Color.RED);
        centerTextColor = a.getInteger(R.styleable.CircleProgressView_centerTextColor,Color.RED);
        bottomTextColor = a.getColor(R.styleable.CircleProgressView_bottomTextColor, Color.BLUE);

        progressColor = a.getColor(R.styleable.CircleProgressView_progressColor, Color.BLUE);
        strokeWidth = a.getDimension(R.styleable.CircleProgressView_strokeWidth,DensityUtils.dpToPx(this.context, 6));
        a.recycle();
        // Runs after the attributes are read because each paint copies the current field values;
        // changing a field later does not reach the paints.
        initPaints();
    }

    private int dpToPx(float dp) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Rounds half away from zero: 10dp at density 2.75 is 27.5, plus 0.5 gives 28 px, and
        // -10dp gives -28.
        return (int)(dp * scale + 0.5f * (dp >= 0 ? 1 : -1));
    }

    private void initPaints() {
        trackPaint = new Paint();
        // trackColor is not read from attributes, so the track keeps the field default.
        trackPaint.setColor(trackColor);
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint();
        progressPaint.setColor(progressColor);
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        // Round caps give the progress arc rounded ends, while the track circle is drawn without
        // them.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        centerTextPaint = new Paint();
        centerTextPaint.setColor(centerTextColor);
        centerTextPaint.setTextSize(centerTextSize);
        centerTextPaint.setAntiAlias(true);

        topFloorTextPaint = new Paint();
        topFloorTextPaint.setColor(topFloorTextColor);
        topFloorTextPaint.setTextSize(topFloorTextSize);
        topFloorTextPaint.setAntiAlias(true);

        topTextPaint = new Paint();
        topTextPaint.setColor(topTextColor);
        topTextPaint.setTextSize(topTextSize);
        topTextPaint.setAntiAlias(true);

        bottomTextPaint = new Paint();
        bottomTextPaint.setColor(bottomTextColor);
        bottomTextPaint.setTextSize(bottomTextSize);
        bottomTextPaint.setAntiAlias(true);
    }

    public void startCountdown() {
        final int targetProgress = progress;
        // The timer runs for progress times speed milliseconds and ticks every speed milliseconds,
        // so progress 80 with speed 10 runs 800 ms in 10 ms steps.
        mCountDownTimer = new CountDownTimer(progress * speed, speed) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Progress grows as the remaining time shrinks: with target 80 and speed 10, 300
                // ms remaining gives 80 minus 30, so 50.
                int realProgress = targetProgress - (int) (millisUntilFinished / speed);
                setProgress(realProgress);
                invalidate();
            }

            @Override
            public void onFinish() {
                // Ticks need not land exactly on the end, so the final value is set here
                // explicitly.
                setProgress(targetProgress);
                invalidate();
                cancel();
            }
        };
        mCountDownTimer.start();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The integer division happens before widening to float, so an odd width of 301 gives
        // centerX 150.
        float centerX = getWidth() / 2;
        float centerY = getHeight() / 2;

        // The radius is recomputed from the width on every draw, replacing any value passed to
        // setRadius. Half the stroke is subtracted so the ring stays inside the view.
        radius = centerX - strokeWidth / 2;
        canvas.drawCircle(centerX, centerY, radius, trackPaint);

        RectF rectF = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // A start angle of -90 begins the arc at twelve o'clock, and integer arithmetic gives the
        // sweep, so progress 25 draws 90 degrees and 33 draws 118.
        canvas.drawArc(rectF, -90, progress * 360 / 100, false, progressPaint);

        if(centerText != null) {

            float textWidth = centerTextPaint.measureText(centerText);

            // drawText takes a baseline, so placing it half the text size below the centre roughly
            // centres the glyphs vertically.
            canvas.drawText(centerText, centerX - textWidth / 2, centerY + centerTextSize/2, centerTextPaint);
        }
        if(topText != null) {
            float textWidth = topTextPaint.measureText(topText);
            // The baseline sits half the centre text size above the centre, so this line appears
            // just above the centre text.
            canvas.drawText(topText, centerX - textWidth / 2, centerY - centerTextSize/2, topTextPaint);
        }

        if(topFloorText != null) {
            float textWidth = topFloorTextPaint.measureText(topFloorText);
            // Right-aligned to the view edge, with the baseline raised above the centre line by
            // the centre and top text sizes.
            canvas.drawText(topFloorText, getWidth() - textWidth, centerY - centerTextSize-topTextSize, topFloorTextPaint);
        }

        if(bottomText != null) {
            Paint paintRoot = new Paint(Paint.FILTER_BITMAP_FLAG);
            paintRoot.setAntiAlias(true);
            paintRoot.setStyle(Paint.Style.STROKE);
            paintRoot.setColor(bottomTextColor);

            // The bottom text baseline sits at three quarters of the height. A height of 400 gives
            // centerY 200, bottomOffset 100 and a baseline at 300.
            float bottomOffset = centerY/2;
            // A stroked rounded rectangle frames the bottom text. It extends 6dp past the text on
            // each side and runs from one text size above the baseline to half a text size below
            // it.
            canvas.drawRoundRect(new RectF(centerX - bottomTextPaint.measureText(bottomText)/2 - DensityUtils.dpToPx(context, 6), getHeight() - bottomOffset - bottomTextSize,bottomTextPaint.measureText(bottomText)/2 + centerX + DensityUtils.dpToPx(context, 6), getHeight() - bottomOffset + bottomTextSize/2), 10, 10, paintRoot);
            if(bottomText != null) {
                float textWidth = bottomTextPaint.measureText(bottomText);
                canvas.drawText(bottomText, centerX - textWidth / 2, getHeight() - bottomOffset, bottomTextPaint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the first measure pass starts the countdown, so a relayout neither replays it nor
        // starts a second one that captures a partial progress. Calling setSpeed(0) before layout
        // skips the animation.
        if(speed != 0 && mCountDownTimer == null) {
            startCountdown();
        }
    }

    public void setTopFloorText(String topFloorText) {
        // Unlike the other text setters this does not invalidate, so the new text appears on the
        // next redraw.
        this.topFloorText = topFloorText;
    }

    public void setTopText(String topText) {
        this.topText = topText;
        invalidate();
    }

    public void setCenterText(String centerText) {
        this.centerText = centerText;
        invalidate();
    }

    public void setBottomText(String text) {
        this.bottomText = text;
        invalidate();
    }



    public void setProgress(int progress) {

        // No invalidate here; the timer callbacks call it themselves, and any other caller must do
        // so too.
        this.progress = progress;
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public static int getSpeed(CircleProgressView circleProgressView) {
        return circleProgressView.speed;
    }

    public void setSpeed(int speed) {
        // The timer's duration and interval are fixed when the countdown is created on the first
        // measure, but onTick divides by the current speed.
        this.speed = speed;
    }
}
