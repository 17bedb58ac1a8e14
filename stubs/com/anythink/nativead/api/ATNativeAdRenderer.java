// Stand-in for AnyThink's native ad renderer interface
// (com.anythink.nativead.api.ATNativeAdRenderer): the app builds the ad's view and fills it from
// the ad's material.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;

public interface ATNativeAdRenderer<T extends CustomNativeAd> {
    View createView(Context context, int position);

    void renderAdView(View view, T nativeAd);
}
