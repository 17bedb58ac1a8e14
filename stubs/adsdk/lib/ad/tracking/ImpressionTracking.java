// Stand-in for the ad SDK's impression tracking (adsdk.lib.ad.tracking.ImpressionTracking): the
// stand-in has no tracking server, so an impression is written to the SDK log.
package adsdk.lib.ad.tracking;

import android.content.Context;

import sdk.core.common.offer.OfferModels.AdSlot;
import sdk.core.common.offer.util.AdLog;

import java.util.HashMap;
import java.util.Map;

public final class ImpressionTracking {
    private ImpressionTracking() {
    }

    public static class ImpressionReporter {
        private static final ImpressionReporter INSTANCE = new ImpressionReporter();

        public static ImpressionReporter getInstance() {
            return INSTANCE;
        }

        public Map<String, String> buildParams(AdSlot slot) {
            Map<String, String> params = new HashMap<>();
            params.put("app_id", slot.appId);
            params.put("slot_id", slot.slotId);
            params.put("placement_id", slot.placementId);
            return params;
        }

        public void report(Context context, Map<String, String> params) {
            AdLog.log("ImpressionReporter", "impression " + params);
        }
    }
}
