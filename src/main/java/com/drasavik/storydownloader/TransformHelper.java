/*
 * Draws one bitmap onto another through a matrix, using a single shared paint.
 */
package com.drasavik.storydownloader;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * Library internal: glide TransformationUtils' paint and matrix drawing (private there): draws a
 * bitmap into another through a matrix, filtered.
 */
public final class TransformHelper {
    /**
     * Bitmap filtering smooths scaled pixels and dithering reduces banding. The paint is static
     * and reused by every call.
     */
    public static final Paint DEFAULT_PAINT = new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);

    public static void applyMatrix(Bitmap in, Bitmap result, Matrix matrix) {
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(in, matrix, DEFAULT_PAINT);
        // Detaches the result bitmap so the canvas keeps no reference to it once drawing is done.
        canvas.setBitmap(null);
    }
}
