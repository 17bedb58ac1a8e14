// Stand-in for the ad SDK's deep-link launcher (adsdk.lib.ad.launch.app.AppJumpHandler): opens
// the offer's deep link, or its click URL when no app takes the link.
package adsdk.lib.ad.launch.app;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import adsdk.lib.common.offer.Launchers.UrlOpener;
import adsdk.lib.common.offer.Offers.DeepLinkOffer;

public class AppJumpHandler {
    private static AppJumpHandler instance;

    private final Context context;

    private AppJumpHandler(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AppJumpHandler getInstance(Context context) {
        if (instance == null) {
            instance = new AppJumpHandler(context);
        }
        return instance;
    }

    public void openDeepLink(DeepLinkOffer offer) {
        if (!TextUtils.isEmpty(offer.getDeepLink())) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(offer.getDeepLink()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                return;
            } catch (ActivityNotFoundException e) {
                // no app takes the link: fall back to the click URL
            }
        }
        UrlOpener.getInstance().open(context, offer.clickUrl);
    }
}
