// Stand-in for the ad SDK's landing page handling (adsdk.lib.ad.tracking.LandingPages): opens the
// offer's click URL for the slot named by the key.
package adsdk.lib.ad.tracking;

import android.content.Context;

import adsdk.lib.common.offer.Launchers.UrlOpener;

import sdk.core.common.offer.OfferModels.AdOffer;
import sdk.core.common.offer.util.AdLog;

import java.util.Map;

public final class LandingPages {
    private LandingPages() {
    }

    public static class LandingPageHandler {
        private static final LandingPageHandler INSTANCE = new LandingPageHandler();

        public static LandingPageHandler getInstance() {
            return INSTANCE;
        }

        public static String buildKey(String appId, String slotId) {
            return appId + "_" + slotId;
        }

        public void open(Context context, String key, AdOffer offer, Map<String, Object> extra) {
            AdLog.log("LandingPageHandler", "open " + key);
            UrlOpener.getInstance().open(context, offer.clickUrl);
        }
    }
}
