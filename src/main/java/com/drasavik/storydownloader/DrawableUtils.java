/*
 * Static helpers that combine two drawables and wrap a bitmap as an adaptive icon.
 */
package com.drasavik.storydownloader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

public abstract class DrawableUtils {
    public static Drawable combineDrawables(Drawable drawable, Drawable drawable2) {
        // The availability check runs first, so combine is reached only after it returns.
        DrawableCompat.checkAvailable();
        return DrawableCompat.combine(drawable, drawable2);
    }

    /**
     * Icon.createWithAdaptiveBitmap needs API level 26 or higher.
     */
    public static Icon toAdaptiveIcon(Bitmap bitmap) {
        return Icon.createWithAdaptiveBitmap(bitmap);
    }
}
