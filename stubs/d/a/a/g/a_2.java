package d.a.a.g;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;

import d.a.a.d.c_2;

/**
 * Stand-in for the MVVM framework's crash-restart configuration. Built with {@link b_2}; when
 * applied with d(true) it installs an uncaught-exception handler that reopens the restart
 * activity (unless the previous crash was less than i(ms) ago) before the crash goes on to the
 * handler installed before it. With d(false), as the app configures it, nothing is installed.
 * b (background mode), k, l (error screen details / restart button), m (activity tracking) and
 * f (error drawable) configure the error screen, which this stand-in does not show: accepted and
 * ignored.
 */
public class a_2 {
    private boolean enabled = true;
    private int minTimeBetweenCrashesMs = 3000;
    private Class<? extends Activity> restartActivity;

    private static a_2 sCurrent = new a_2();
    private static long sLastCrashTime = -1L;

    public static class b_2 {
        private final a_2 config = new a_2();

        public static b_2 c() {
            return new b_2();
        }

        public b_2 b(int backgroundMode) {
            return this;
        }

        public b_2 d(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        public b_2 k(boolean showErrorDetails) {
            return this;
        }

        public b_2 l(boolean showRestartButton) {
            return this;
        }

        public b_2 m(boolean trackActivities) {
            return this;
        }

        public b_2 i(int minTimeBetweenCrashesMs) {
            config.minTimeBetweenCrashesMs = minTimeBetweenCrashesMs;
            return this;
        }

        public b_2 f(int errorDrawable) {
            return this;
        }

        public b_2 j(Class<? extends Activity> restartActivity) {
            config.restartActivity = restartActivity;
            return this;
        }

        /** Makes this configuration the current one and, if enabled, installs the handler. */
        public void a() {
            sCurrent = config;
            if (config.enabled && config.restartActivity != null) {
                final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
                final a_2 installed = config;
                Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                    @Override
                    public void uncaughtException(Thread thread, Throwable throwable) {
                        long now = SystemClock.elapsedRealtime();
                        boolean crashLoop = sLastCrashTime >= 0
                                && now - sLastCrashTime < installed.minTimeBetweenCrashesMs;
                        sLastCrashTime = now;
                        Application app = c_2.instance();
                        if (sCurrent == installed && !crashLoop && app != null) {
                            Intent intent = new Intent(app, installed.restartActivity);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            app.startActivity(intent);
                        }
                        if (previous != null) {
                            previous.uncaughtException(thread, throwable);
                        }
                    }
                });
            }
        }
    }
}
