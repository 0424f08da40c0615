/*
 * Glide transformation base that unwraps a Bitmap resource, lets a subclass produce the
 * transformed bitmap, and wraps the result again. transform rejects invalid sizes, replaces
 * Integer.MIN_VALUE dimensions with the source bitmap's own size, passes Glide's shared bitmap
 * pool to transformBitmap, and hands back the incoming resource when the subclass returns an equal
 * bitmap.
 */
package com.drasavik.storydownloader;

import android.graphics.Bitmap;

import com.bumptech.glide.GlideContext;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

/**
 * A base class for transformations that deal exclusively with {@link Bitmap Bitmaps}.
 */
public abstract class BitmapTransformation implements Transformation {


    public abstract Bitmap transformBitmap(
            BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);

    @Override
    public final Resource transform(GlideContext context, Resource resource, int outWidth, int outHeight) {
        if (!com.bumptech.glide.util.Util.isValidDimensions(outWidth, outHeight)) {
            throw new IllegalArgumentException(
                    "Cannot apply transformation on width: "
                            + outWidth
                            + " or height: "
                            + outHeight
                            + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }

        BitmapPool bitmapPool = com.bumptech.glide.Glide.get(context).getBitmapPool();
        Bitmap toTransform = (Bitmap) resource.get();
        // Integer.MIN_VALUE keeps the source dimension, so a 640x480 source with outWidth
        // MIN_VALUE and outHeight 200 is transformed to 640x200.
        int targetWidth = outWidth == Integer.MIN_VALUE ? toTransform.getWidth() : outWidth;
        int targetHeight = outHeight == Integer.MIN_VALUE ? toTransform.getHeight() : outHeight;
        Bitmap transformed = transformBitmap(bitmapPool, toTransform, targetWidth, targetHeight);

        final Resource result;
        // When the bitmap is unchanged, the incoming resource is reused instead of placing a
        // second wrapper around the same bitmap.
        if (toTransform.equals(transformed)) {
            result = resource;
        } else {
            result = BitmapResource.obtain(transformed, bitmapPool);
        }
        return result;
    }
}
