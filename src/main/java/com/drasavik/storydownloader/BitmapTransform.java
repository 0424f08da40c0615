/*
 * Declares only the transform step; the cache-key methods come from the Key interface, so every
 * subclass must supply both.
 */
package com.drasavik.storydownloader;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * Library internal: glide's BitmapTransformation as CenterCropTransformation extends it: a bitmap
 * transformed to a size with bitmaps from a pool, and its disk-cache key.
 */
public abstract class BitmapTransform implements com.bumptech.glide.load.Key {
    public abstract Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);
}
