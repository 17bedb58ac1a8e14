package d.a.a.i;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import d.a.a.d.c_2;

/**
 * Stand-in for the MVVM framework's toast helper: q and F show a short Toast with the text, on
 * the main thread.
 */
public final class l {
    private l() {
    }

    public static void q(String text) {
        show(text);
    }

    public static void F(String text) {
        show(text);
    }

    private static void show(final CharSequence text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(c_2.instance(), text, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(c_2.instance(), text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
