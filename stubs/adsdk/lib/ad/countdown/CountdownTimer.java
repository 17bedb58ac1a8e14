// Stand-in for the ad SDK's countdown (adsdk.lib.ad.countdown.CountdownTimer): counts down the
// given milliseconds (DEFAULT_MS without one) on the main looper, then calls the callback once.
package adsdk.lib.ad.countdown;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class CountdownTimer {
    public static final int DEFAULT_MS = 5000;

    private final int length;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable finish;

    public CountdownTimer(Context context) {
        this(context, DEFAULT_MS);
    }

    public CountdownTimer(Context context, int length) {
        this.length = length;
    }

    /** Starts the countdown for the given ad view; a new start replaces a running one. */
    public void start(View adView, final CountdownCallback callback) {
        cancel();
        finish = () -> {
            finish = null;
            callback.onCountdownFinished();
        };
        handler.postDelayed(finish, length);
    }

    public void cancel() {
        if (finish != null) {
            handler.removeCallbacks(finish);
            finish = null;
        }
    }
}
