package me.goldze.mvvmhabit.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * Stand-in for MVVMHabit's toast helper (ToastUtils): showShort and showShortSafe show a short
 * Toast with the text, on the main thread.
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showShort(String text) {
        show(text);
    }

    public static void showShortSafe(String text) {
        show(text);
    }

    private static void show(final CharSequence text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
