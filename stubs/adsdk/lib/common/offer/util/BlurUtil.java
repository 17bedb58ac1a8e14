// Stand-in for the ad SDK's blur (adsdk.lib.common.offer.util.BlurUtil): shrinks the bitmap
// eightfold with filtering and scales it back, which smears its detail.
package adsdk.lib.common.offer.util;

import android.content.Context;
import android.graphics.Bitmap;

public final class BlurUtil {
    private BlurUtil() {
    }

    public static Bitmap blur(Context context, Bitmap source) {
        int w = Math.max(1, source.getWidth() / 8);
        int h = Math.max(1, source.getHeight() / 8);
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
        return Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
    }
}
