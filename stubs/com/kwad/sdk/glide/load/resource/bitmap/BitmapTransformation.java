package com.kwad.sdk.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import com.kwad.sdk.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * Stand-in for the Kuaishou SDK's bundled Glide bitmap transformation: a subclass turns a bitmap
 * into one of the requested size in transform(pool, bitmap, outWidth, outHeight).
 */
public abstract class BitmapTransformation {
    protected abstract Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);
}
