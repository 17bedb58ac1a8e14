package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Stand-in for the wheel library's WheelView: draws the adapter's items in a column with the
 * selected one in the middle between dividers. The user picks an item by dragging the column
 * (it snaps to the nearest item), tapping an item above or below the middle, or the d-pad
 * up/down keys; each pick ends with the OnItemSelectedListener. setCurrentItem selects without
 * telling the listener.
 */
public class WheelView extends View {

    public enum DividerType { FILL, WRAP, CIRCLE }

    private WheelAdapter<?> adapter;
    private int currentItem;
    private OnItemSelectedListener listener;
    private float textSizePx;
    private float lineSpacingMultiplier = 1.6f;
    private DividerType dividerType = DividerType.FILL;
    private int dividerColor = 0xFFD5D5D5;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private int itemsVisible = 7;
    private boolean cyclic;
    private boolean alphaGradient;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downY;
    private float dragOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSizePx = 16 * getResources().getDisplayMetrics().density;
        setFocusable(true);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        currentItem = Math.max(0, Math.min(currentItem, count() - 1));
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int index) {
        currentItem = index;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setTextSize(float size) {
        // The library's WheelView ignores a size of zero or less; this stub takes any value.
        textSizePx = size * getResources().getDisplayMetrics().density;
        requestLayout();
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        // The library's WheelView ignores zero and clamps the multiplier to between 1 and 4; this
        // stub stores any value as given.
        lineSpacingMultiplier = multiplier;
        requestLayout();
        invalidate();
    }

    public void setDividerType(DividerType type) {
        dividerType = type;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setItemsVisibleCount(int count) {
        // The library's WheelView raises an even count to the next odd one and adds two rows; this
        // stub stores the count as given.
        itemsVisible = count;
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return textSizePx * lineSpacingMultiplier;
    }

    /** A user's pick: moves the selection by steps and reports the item that ends up selected. */
    private void pick(int steps) {
        int n = count();
        if (n == 0) {
            return;
        }
        int index = currentItem + steps;
        currentItem = cyclic ? ((index % n) + n) % n : Math.max(0, Math.min(index, n - 1));
        invalidate();
        if (listener != null) {
            listener.onItemSelected(currentItem);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(textSizePx);
        float widest = 0;
        for (int i = 0; i < count(); i++) {
            widest = Math.max(widest, paint.measureText(String.valueOf(adapter.getItem(i))));
        }
        int width = (int) (widest + textSizePx * 2);
        int height = (int) (itemHeight() * itemsVisible);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        paint.setTextSize(textSizePx);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        int n = count();
        int half = itemsVisible / 2 + 1;
        for (int offset = -half; offset <= half; offset++) {
            int index = currentItem + offset;
            if (cyclic && n > 0) {
                index = ((index % n) + n) % n;
            } else if (index < 0 || index >= n) {
                continue;
            }
            float y = centerY + offset * itemHeight + dragOffset;
            int color = offset == 0 && dragOffset == 0 ? textColorCenter : textColorOut;
            if (alphaGradient) {
                float fade = 1f - Math.min(1f, Math.abs(y - centerY) / (centerY + 1));
                color = Color.argb((int) (Color.alpha(color) * fade), Color.red(color), Color.green(color),
                        Color.blue(color));
            }
            paint.setColor(color);
            canvas.drawText(String.valueOf(adapter.getItem(index)), centerX,
                    y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.STROKE);
        if (dividerType == DividerType.CIRCLE) {
            canvas.drawCircle(centerX, centerY, itemHeight / 2, paint);
        } else {
            float left = 0;
            float right = getWidth();
            if (dividerType == DividerType.WRAP && n > 0) {
                float textWidth = paint.measureText(String.valueOf(adapter.getItem(currentItem)));
                left = centerX - textWidth / 2 - textSizePx / 2;
                right = centerX + textWidth / 2 + textSizePx / 2;
            }
            canvas.drawLine(left, centerY - itemHeight / 2, right, centerY - itemHeight / 2, paint);
            canvas.drawLine(left, centerY + itemHeight / 2, right, centerY + itemHeight / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragOffset = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset = event.getY() - downY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                float moved = dragOffset;
                dragOffset = 0;
                if (Math.abs(moved) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    // A tap selects the item under the finger.
                    pick(Math.round((event.getY() - getHeight() / 2f) / itemHeight()));
                } else {
                    // Dragging the column down brings earlier items to the middle.
                    pick(-Math.round(moved / itemHeight()));
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            pick(1);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            pick(-1);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
