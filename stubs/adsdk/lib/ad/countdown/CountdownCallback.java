// Stand-in for the ad SDK's countdown callback (adsdk.lib.ad.countdown).
package adsdk.lib.ad.countdown;

public interface CountdownCallback {
    void onCountdownFinished();
}
