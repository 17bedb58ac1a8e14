// Stand-in for AnyThink's base of a native network adapter
// (com.anythink.nativead.unitgroup.api.CustomNativeAdapter): the mediation layer sets
// mLoadListener and calls loadCustomNetworkAd.
package com.anythink.nativead.unitgroup.api;

import android.content.Context;

import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.BaseAd;

import java.util.Map;

public abstract class CustomNativeAdapter {
    public ATCustomLoadListener mLoadListener;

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
