// Stand-in for the ad SDK's per-request config (com.adsdk.core.api.AdConfig, also used for
// modules.ads). Callers pass null; the stand-in reads nothing from it.
package com.adsdk.core.api;

public class AdConfig {
}
