// Stand-in for the ad SDK's base of a native network adapter
// (sdk.core.nativead.unitgroup.api.BaseNativeAdapter): the mediation layer sets loadListener and
// calls loadCustomNetworkAd; the adapter reports its ads or the error code and text.
package sdk.core.nativead.unitgroup.api;

import android.content.Context;

import sdk.core.common.api.BaseAd;

import java.util.Map;

public abstract class BaseNativeAdapter {
    public interface LoadListener {
        void onAdLoaded(BaseAd... ads);

        void onAdLoadError(String code, String desc);
    }

    public LoadListener loadListener;

    public abstract String getNetworkPlacementId();

    public abstract boolean initNetworkObjectByPlacementId(Context context,
            Map<String, Object> serverExtras, Map<String, Object> localExtras);

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serverExtras,
            Map<String, Object> localExtras);

    public abstract void destory();

    public abstract String getNetworkSDKVersion();

    public abstract String getNetworkName();

    public abstract BaseAd getBaseAdObject(Context context);
}
