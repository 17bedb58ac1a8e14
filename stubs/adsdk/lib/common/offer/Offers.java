// Stand-in for the ad SDK's offer kinds (adsdk.lib.common.offer.Offers): offers that open a deep
// link, that report impressions, and that open a URL on impression. AdOffer, AdSlot and
// LandingPageOffer are sdk.core.common.offer.OfferModels.
package adsdk.lib.common.offer;

import sdk.core.common.offer.OfferModels.AdOffer;

public final class Offers {
    private Offers() {
    }

    public static class DeepLinkOffer extends AdOffer {
        public String deepLink;

        public String getDeepLink() {
            return deepLink;
        }
    }

    public static class ShowOffer extends AdOffer {
    }

    public static class UrlOffer extends AdOffer {
        public String url;

        public String getUrl() {
            return url;
        }
    }
}
