package d.a.a.d;

import android.app.Application;

/**
 * Stand-in for the MVVM framework's base Application: remembers the running application so the
 * framework's helpers (toasts) have a context.
 */
public class c_2 extends Application {
    private static Application sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    public static Application instance() {
        return sInstance;
    }
}
