// Stand-in for the ad SDK's native ad renderer interface (app.ads.sdk.render): the app builds the
// ad's view and fills it from the ad's material.
package app.ads.sdk.render;

import android.content.Context;
import android.view.View;

public interface NativeAdCallback<T> {
    View createView(Context context, int position);

    void bindView(View view, T nativeAd);
}
