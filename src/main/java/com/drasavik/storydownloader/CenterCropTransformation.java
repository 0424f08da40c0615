/*
 * Scales a bitmap uniformly so it fills the requested output size, centers it, and lets the
 * drawing bounds crop whatever overflows. Input that already matches the output size is returned
 * as is. Every instance counts as equal and writes the same fixed ID into the disk cache key, so
 * all center-crop results share one cache identity.
 */
package com.drasavik.storydownloader;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

public final class CenterCropTransformation extends BitmapTransform {

    public static final byte[] ID = "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(Key.CHARSET);

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Paint paint = TransformHelper.DEFAULT_PAINT;
        if (toTransform.getWidth() != outWidth || toTransform.getHeight() != outHeight) {
            Matrix matrix = new Matrix();
            // Comparing width*outHeight with height*outWidth compares the two aspect ratios
            // without dividing; a larger left side means the source is relatively wider, so height
            // decides the scale and the width overflows.
            int scaledWidth = toTransform.getWidth() * outHeight;
            int scaledHeight = toTransform.getHeight() * outWidth;
            float dx = 0.0F;
            float scale;
            float dy;
            if (scaledWidth > scaledHeight) {
                scale = (float) outHeight / toTransform.getHeight();
                // Example: 400x200 into 100x100 gives 40000 > 20000, so scale = 0.5, the scaled
                // width is 200, and dx = (100 - 200) * 0.5 = -50, which shifts the image left so
                // 50 pixels are cut from each side.
                dx = (outWidth - toTransform.getWidth() * scale) * 0.5F;
                dy = 0.0F;
            } else {
                scale = (float) outWidth / toTransform.getWidth();
                dy = (outHeight - toTransform.getHeight() * scale) * 0.5F;
            }
            matrix.setScale(scale, scale);
            // Adding 0.5 before the int cast snaps the offset to whole pixels.
            matrix.postTranslate((int) (dx + 0.5F), (int) (dy + 0.5F));
            // The result bitmap comes from the pool; a source with no config gets ARGB_8888.
            Bitmap result = pool.get(outWidth, outHeight, toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888);
            result.setHasAlpha(toTransform.hasAlpha());
            TransformHelper.applyMatrix(toTransform, result, matrix);
            toTransform = result;
        }
        return toTransform;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof CenterCropTransformation;
    }

    @Override
    public final int hashCode() {
        // A constant hash matches equals, which treats every instance as equal.
        return -599754482;
    }
}
