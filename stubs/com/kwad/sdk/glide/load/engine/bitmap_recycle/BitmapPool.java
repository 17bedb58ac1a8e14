package com.kwad.sdk.glide.load.engine.bitmap_recycle;

/**
 * Stand-in for the Kuaishou SDK's bundled Glide bitmap pool. Transformations receive it; the
 * stand-in keeps no bitmaps, so croppers allocate their results.
 */
public interface BitmapPool {
}
