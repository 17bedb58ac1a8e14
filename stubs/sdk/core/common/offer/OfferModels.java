// Stand-in for the ad SDK's offer models (sdk.core.common.offer.OfferModels, also used for
// adsdk.lib.common.offer.Offers.AdOffer/AdSlot/LandingPageOffer): what an ad shows and where it
// sits. Tests fill the public fields.
package sdk.core.common.offer;

import android.text.TextUtils;

import java.util.Map;

public final class OfferModels {
    private OfferModels() {
    }

    public static class AdOffer {
        public String iconUrl;
        public String imageUrl;
        public String videoUrl;
        public String bannerUrl;
        /** Landing page opened on a click. */
        public String clickUrl;
        public int creativeType;

        public String getIconUrl() {
            return iconUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public boolean hasVideo() {
            return !TextUtils.isEmpty(videoUrl);
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public int getCreativeType() {
            return creativeType;
        }
    }

    public static class LandingPageOffer extends AdOffer {
        public int templateType;
        public TrackingConfig trackingConfig = new TrackingConfig();

        public int getTemplateType() {
            return templateType;
        }

        public TrackingConfig getTrackingConfig() {
            return trackingConfig;
        }
    }

    public static class TrackingConfig {
        /** Video progress marks in seconds, each with the URL it reports to. */
        public Map<Integer, String> progressMarks;

        public Map<Integer, String> getProgressMarks() {
            return progressMarks;
        }
    }

    public static class AdSetting {
        public int clickMode;
        public int videoClickMode;

        public int getClickMode() {
            return clickMode;
        }

        public int getVideoClickMode() {
            return videoClickMode;
        }
    }

    public static class AdSlot {
        public String appId;
        public String slotId;
        public String placementId;
        public Map<String, Object> extra;
        public AdSetting setting;
    }
}
