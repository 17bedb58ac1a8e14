package com.kwad.sdk.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import com.kwad.sdk.glide.load.engine.bitmap_recycle.e_2;

/**
 * Stand-in for the Kuaishou SDK's bundled Glide bitmap transformation: a subclass turns a bitmap
 * into one of the requested size in a(pool, bitmap, outWidth, outHeight).
 */
public abstract class i {
    protected abstract Bitmap a(e_2 pool, Bitmap toTransform, int outWidth, int outHeight);
}
