// Stand-in for the ad SDK's statistics reporting (adsdk.lib.common.stats.StatsReporter): the
// stand-in has no statistics server, so a report is written to the SDK log.
package adsdk.lib.common.stats;

import sdk.core.common.offer.util.AdLog;

public class StatsReporter {
    private static final StatsReporter INSTANCE = new StatsReporter();

    public static StatsReporter getInstance() {
        return INSTANCE;
    }

    public void report(String slotId, int code) {
        AdLog.log("StatsReporter", "slot " + slotId + " code " + code);
    }
}
