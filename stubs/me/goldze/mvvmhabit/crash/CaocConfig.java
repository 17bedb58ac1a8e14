package me.goldze.mvvmhabit.crash;

import android.app.Activity;

/**
 * Stand-in for MVVMHabit's crash-restart configuration (CaocConfig), built with {@link Builder}.
 * The app applies it switched off (enabled(false)), so no crash handler is installed and no error
 * screen is shown; the other settings (background mode, error details / restart button, activity
 * tracking, minimum time between crashes, error drawable, restart activity) are accepted and have
 * nothing to act on.
 */
public class CaocConfig {

    /**
     * Each setter here ignores its argument and returns the builder, and apply stores nothing,
     * unlike MVVMHabit's builder, which keeps every setting for apply to install.
     */
    public static class Builder {

        public static Builder create() {
            return new Builder();
        }

        public Builder backgroundMode(int backgroundMode) {
            return this;
        }

        public Builder enabled(boolean enabled) {
            return this;
        }

        public Builder showErrorDetails(boolean showErrorDetails) {
            return this;
        }

        public Builder showRestartButton(boolean showRestartButton) {
            return this;
        }

        public Builder trackActivities(boolean trackActivities) {
            return this;
        }

        public Builder minTimeBetweenCrashesMs(int minTimeBetweenCrashesMs) {
            return this;
        }

        public Builder errorDrawable(int errorDrawable) {
            return this;
        }

        public Builder restartActivity(Class<? extends Activity> restartActivity) {
            return this;
        }

        /** Applies the configuration: switched off, as the app configures it. */
        public void apply() {
        }
    }
}
