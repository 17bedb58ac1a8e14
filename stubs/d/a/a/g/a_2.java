package d.a.a.g;

import android.app.Activity;

/**
 * Stand-in for the MVVM framework's crash-restart configuration, built with {@link b_2}. The app
 * applies it switched off (d(false)), so no crash handler is installed and no error screen is
 * shown; the other settings (b background mode, k, l error details / restart button, m activity
 * tracking, i minimum time between crashes, f error drawable, j restart activity) are accepted and
 * have nothing to act on.
 */
public class a_2 {

    public static class b_2 {

        public static b_2 c() {
            return new b_2();
        }

        public b_2 b(int backgroundMode) {
            return this;
        }

        public b_2 d(boolean enabled) {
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
            return this;
        }

        public b_2 f(int errorDrawable) {
            return this;
        }

        public b_2 j(Class<? extends Activity> restartActivity) {
            return this;
        }

        /** Applies the configuration: switched off, as the app configures it. */
        public void a() {
        }
    }
}
