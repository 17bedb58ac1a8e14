package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * Stand-in for the picker library's TimePickerBuilder: collects the options, build() builds the
 * picker view.
 */
public class TimePickerBuilder {

    public final Context context;
    public final OnTimeSelectListener selectListener;
    public OnTimeSelectChangeListener changeListener;
    /** Which of year, month, day, hour, minute, second get a wheel. */
    public boolean[] type = {true, true, true, false, false, false};
    public boolean cyclic;
    public boolean dialog;
    public View.OnClickListener cancelListener;
    public int itemsVisible = 7;
    public float lineSpacingMultiplier = 1.6f;
    public boolean alphaGradient;
    public int textColorOut = 0xFFA8A8A8;
    public int textColorCenter = 0xFF2A2A2A;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.selectListener = listener;
    }

    /** Listener for each wheel move. */
    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        changeListener = listener;
        return this;
    }

    /** Shown fields: year, month, day, hour, minute, second. */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    /** Whether the wheels wrap around. */
    public TimePickerBuilder isCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    /** Whether the picker shows in its own dialog (else over the activity's page). */
    public TimePickerBuilder isDialog(boolean dialog) {
        this.dialog = dialog;
        return this;
    }

    /** Listener for the cancel button. */
    public TimePickerBuilder addOnCancelClickListener(View.OnClickListener listener) {
        cancelListener = listener;
        return this;
    }

    /** How many items each wheel shows. */
    public TimePickerBuilder setItemVisibleCount(int count) {
        itemsVisible = count;
        return this;
    }

    /** Row height as a multiple of the text size. */
    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        return this;
    }

    /** Whether items fade towards the wheel's edges. */
    public TimePickerBuilder isAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        return this;
    }

    /** Colour of the items away from the middle. */
    public TimePickerBuilder setTextColorOut(int color) {
        textColorOut = color;
        return this;
    }

    /** Colour of the selected (middle) item. */
    public TimePickerBuilder setTextColorCenter(int color) {
        textColorCenter = color;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
