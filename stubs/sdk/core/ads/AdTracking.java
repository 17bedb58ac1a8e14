// Stand-in for the ad SDK's event tracking (sdk.core.ads.AdTracking): the stand-in has no
// tracking server, so an event is written to the SDK log.
package sdk.core.ads;

import sdk.core.ads.data.AdRequest;
import sdk.core.common.offer.OfferModels.AdOffer;
import sdk.core.common.offer.util.AdLog;

public final class AdTracking {
    private AdTracking() {
    }

    public static final class EventReporter {
        private EventReporter() {
        }

        public static void report(int event, AdOffer offer, AdRequest request) {
            AdLog.log("EventReporter", "event " + event + " placement "
                    + (request != null ? request.placementId : null));
        }
    }
}
