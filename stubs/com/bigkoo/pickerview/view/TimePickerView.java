/*
 * Unlike the library's picker, which animates its panel sliding in and out when shown over the
 * page, this stub adds and removes the view at once, with no animation.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the picker library's TimePickerView: a cancel/confirm bar over one WheelView per
 * shown field (tags "year" 1900-2100, "month" 1-12, "day", "hour" 0-23, "minute", "second";
 * each item is the field's value, index 0 the first). All wheels start at the current time, and
 * fields that are not shown keep that value. "confirm" reports the chosen date to the builder's
 * listener and closes the picker; "cancel" tells the cancel listener and closes it. In dialog
 * mode the picker sits in its own Dialog, otherwise over the activity's page.
 */
public class TimePickerView {

    private static final String[] TAGS = {"year", "month", "day", "hour", "minute", "second"};
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    private static final int[] FIRST = {START_YEAR, 1, 1, 0, 0, 0};

    private final TimePickerBuilder options;
    private final FrameLayout root;
    private final LinearLayout container;
    private final WheelView[] wheels = new WheelView[TAGS.length];
    private Dialog dialog;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        Context context = options.context;
        root = new FrameLayout(context);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        container.setClickable(true);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout bar = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setTag("cancel");
        cancel.setOnClickListener(v -> {
            if (options.cancelListener != null) {
                options.cancelListener.onClick(v);
            }
            dismiss();
        });
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setTag("confirm");
        confirm.setOnClickListener(v -> {
            if (options.selectListener != null) {
                options.selectListener.onTimeSelect(getDate(), v);
            }
            dismiss();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        container.addView(bar);

        LinearLayout row = new LinearLayout(context);
        Calendar now = Calendar.getInstance();
        int[] start = {now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND)};
        int[] last = {END_YEAR, 12, 31, 23, 59, 59};
        for (int i = 0; i < TAGS.length; i++) {
            final int field = i;
            WheelView wheel = new WheelView(context);
            wheel.setTag(TAGS[i]);
            wheel.setCyclic(options.cyclic);
            wheel.setItemsVisibleCount(options.itemsVisible);
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            wheel.setAlphaGradient(options.alphaGradient);
            wheel.setTextColorOut(options.textColorOut);
            wheel.setTextColorCenter(options.textColorCenter);
            wheel.setAdapter(new ArrayWheelAdapter<>(range(FIRST[i], last[i])));
            wheel.setCurrentItem(start[i] - FIRST[i]);
            wheel.setVisibility(i < options.type.length && options.type[i] ? View.VISIBLE : View.GONE);
            wheel.setOnItemSelectedListener(index -> {
                if (field < 2) {
                    fitDays();
                }
                if (options.changeListener != null) {
                    options.changeListener.onTimeSelectChanged(getDate());
                }
            });
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        container.addView(row);
        fitDays();

        if (options.dialog) {
            dialog = new Dialog(context);
            dialog.setContentView(root);
        } else {
            root.setOnClickListener(v -> dismiss());
        }
    }

    /** Shows the picker. */
    public void show() {
        if (dialog != null) {
            dialog.show();
            return;
        }
        Activity activity = activityOf(options.context);
        if (activity != null && root.getParent() == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** The picker's dialog, or null when it is not shown as a dialog. */
    public Dialog getDialog() {
        return dialog;
    }

    /** The box holding the bar and the wheels. */
    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    private int value(int field) {
        return FIRST[field] + wheels[field].getCurrentItem();
    }

    /** Gives the day wheel as many days as the chosen month has. */
    private void fitDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(value(0), value(1) - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        WheelView dayWheel = wheels[2];
        int day = Math.min(dayWheel.getCurrentItem(), days - 1);
        dayWheel.setAdapter(new ArrayWheelAdapter<>(range(1, days)));
        dayWheel.setCurrentItem(day);
    }

    private Date getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(value(0), value(1) - 1, 1, value(3), value(4), value(5));
        calendar.set(Calendar.DAY_OF_MONTH,
                Math.min(value(2), calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return calendar.getTime();
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
