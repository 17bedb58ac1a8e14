// Stand-in for the ad SDK's base of a loaded ad object (sdk.core.common.api.BaseAd).
package sdk.core.common.api;

public abstract class BaseAd {
}
