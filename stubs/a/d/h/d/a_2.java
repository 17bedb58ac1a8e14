// Stand-in for the ad SDK's reward video (a.d.h.d.a_2, obfuscated: i sets the listener, e is
// ready, g loads, k shows): a load answers "no fill" through a(o) unless a test called
// AdFill.setFill(true). A loaded ad shows as an AdScreen: c on show, g on a tap, then e, d
// (reward) and f on close.
package a.d.h.d;

import android.app.Activity;
import android.content.Context;

import a.d.d.c.b_2;
import a.d.d.c.o;

import com.adsdk.core.api.AdFill;
import com.adsdk.core.api.AdScreen;

public class a_2 {
    private final String placementId;
    private c_2 listener;
    private boolean ready;

    public a_2(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void i(c_2 listener) {
        this.listener = listener;
    }

    public boolean e() {
        return ready;
    }

    public void g() {
        AdFill.post(() -> {
            if (AdFill.isFill()) {
                ready = true;
                if (listener != null) listener.i();
            } else if (listener != null) {
                listener.a(o.noFill(placementId));
            }
        });
    }

    public void k(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        final b_2 info = new b_2(placementId);
        AdScreen.show(activity, new AdScreen.Events() {
            @Override
            public void onClick() {
                if (listener != null) listener.g(info);
            }

            @Override
            public void onClose() {
                if (listener != null) {
                    listener.e(info);
                    listener.d(info);
                    listener.f(info);
                }
            }
        });
        if (listener != null) listener.c(info);
    }
}
