// Stand-in for AnyThink's custom adapter load listener
// (com.anythink.core.api.ATCustomLoadListener): an adapter reports its ads or the error code and
// text.
package com.anythink.core.api;

public interface ATCustomLoadListener {
    void onAdCacheLoaded(BaseAd... ads);

    void onAdLoadError(String code, String desc);
}
