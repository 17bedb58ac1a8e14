// Stand-in for AnyThink's bitmap helper (com.anythink.core.common.utils.BitmapUtil): blurBitmap
// shrinks the bitmap eightfold with filtering and scales it back, which smears its detail.
package com.anythink.core.common.utils;

import android.content.Context;
import android.graphics.Bitmap;

public final class BitmapUtil {
    private BitmapUtil() {
    }

    public static Bitmap blurBitmap(Context context, Bitmap source) {
        int w = Math.max(1, source.getWidth() / 8);
        int h = Math.max(1, source.getHeight() / 8);
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
        return Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
    }
}
