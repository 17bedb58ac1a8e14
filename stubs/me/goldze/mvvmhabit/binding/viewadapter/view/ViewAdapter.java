package me.goldze.mvvmhabit.binding.viewadapter.view;

import android.os.SystemClock;
import android.view.View;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * Stand-in for MVVMHabit's view binding adapter (ViewAdapter): a click on the view runs the bound
 * command. With isThrottleFirst true, clicks within a second of the last accepted one are
 * dropped; with false (what every binding passes) each click runs the command.
 */
public class ViewAdapter {
    private static final long THROTTLE_MS = 1000L;

    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClick = -1L;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (isThrottleFirst && lastClick >= 0 && now - lastClick < THROTTLE_MS) {
                    return;
                }
                lastClick = now;
                if (clickCommand != null) {
                    clickCommand.execute();
                }
            }
        });
    }
}
