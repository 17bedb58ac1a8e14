// Stand-in for the ad SDK's reward video listener (modules.ads.reward.api).
package modules.ads.reward.api;

import com.adsdk.core.api.AdError;
import com.adsdk.core.api.AdInfo;

public interface RewardVideoAdListener {
    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdFailed(AdError adError);

    void onRewardedVideoAdPlayStart(AdInfo adInfo);

    void onRewardedVideoAdPlayEnd(AdInfo adInfo);

    void onRewardedVideoAdPlayFailed(AdError adError, AdInfo adInfo);

    void onRewardedVideoAdPlayClicked(AdInfo adInfo);

    void onReward(AdInfo adInfo);

    void onRewardedVideoAdClosed(AdInfo adInfo);
}
