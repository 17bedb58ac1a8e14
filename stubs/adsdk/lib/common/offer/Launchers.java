// Stand-in for the ad SDK's URL launcher (adsdk.lib.common.offer.Launchers.UrlOpener): opens a
// URL in whatever app views it.
package adsdk.lib.common.offer;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import sdk.core.common.offer.util.AdLog;

public final class Launchers {
    private Launchers() {
    }

    public static class UrlOpener {
        private static final UrlOpener INSTANCE = new UrlOpener();

        public static UrlOpener getInstance() {
            return INSTANCE;
        }

        public void open(Context context, String url) {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                AdLog.log("UrlOpener", "no app opens " + url);
            }
        }
    }
}
