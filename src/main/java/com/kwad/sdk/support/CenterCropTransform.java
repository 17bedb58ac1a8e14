/*
 * Lets the helper CenterCropUtil.centerCrop run as a Glide BitmapTransformation, so it can be
 * applied in image load requests.
 */
package com.kwad.sdk.support;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.kwad.sdk.glide.load.engine.bitmap_recycle.BitmapPool;
import com.kwad.sdk.glide.load.resource.bitmap.BitmapTransformation;

public class CenterCropTransform extends BitmapTransformation {


    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Passes the pool and requested output size through unchanged and returns the helper's
        // bitmap as the result.
        return CenterCropUtil.centerCrop(pool,toTransform,outWidth,outHeight);
    }
}
