package com.kwad.sdk.support;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.kwad.sdk.glide.load.engine.bitmap_recycle.e_2;
import com.kwad.sdk.glide.load.resource.bitmap.i;

public class CenterCropTransform extends i {


    @Override
    public Bitmap a(@NonNull e_2 pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Passes the pool and target size straight through; the cropping itself lives in
        // CenterCropUtil.
        return CenterCropUtil.centerCrop(pool,toTransform,outWidth,outHeight);
    }
}
