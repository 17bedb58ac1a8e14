/*
 * Centre-crops by copying the middle rectangle of the source onto a new bitmap of the target size
 * in a single filtered draw; the source bitmap itself is never modified.
 */
package com.kwad.sdk.support;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.kwad.sdk.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * Centre crop: scales a bitmap so that it covers the target size and keeps the middle part.
 */
public class CenterCropUtil {

    /**
     * Returns a bitmap of outWidth x outHeight. The source is scaled by the larger of the two
     * width/height ratios, so one side fits exactly and the other is cut evenly on both ends
     * (200x100 to 50x50 keeps the middle 100x100 square). A source already of the target size is
     * returned as it is.
     */
    public static Bitmap centerCrop(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        if (width == outWidth && height == outHeight) {
            return toTransform;
        }
        float scale = Math.max((float) outWidth / width, (float) outHeight / height);
        // Math.min keeps rounding from reaching past the source: 100x200 to 50x50 gives scale 0.5,
        // a 100x100 crop and top 50.
        int cropWidth = Math.min(width, Math.round(outWidth / scale));
        int cropHeight = Math.min(height, Math.round(outHeight / scale));
        int left = (width - cropWidth) / 2;
        int top = (height - cropHeight) / 2;
        Rect src = new Rect(left, top, left + cropWidth, top + cropHeight);
        Rect dst = new Rect(0, 0, outWidth, outHeight);

        // getConfig can return null for some formats, and ARGB_8888 is then used.
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = Bitmap.createBitmap(outWidth, outHeight, config);
        // Copying hasAlpha keeps an opaque source opaque in the result.
        result.setHasAlpha(toTransform.hasAlpha());
        // The filter flag smooths the scaling, and dither softens banding in lower-depth configs.
        new Canvas(result).drawBitmap(toTransform, src, dst, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG));
        return result;
    }
}
