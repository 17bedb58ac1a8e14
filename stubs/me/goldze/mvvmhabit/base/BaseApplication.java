package me.goldze.mvvmhabit.base;

import android.app.Application;

/**
 * Stand-in for MVVMHabit's BaseApplication: remembers the running application so the
 * framework's helpers (toasts) have a context.
 */
public class BaseApplication extends Application {
    private static Application sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    public static Application getInstance() {
        return sInstance;
    }
}
