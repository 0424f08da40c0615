/*
 * checkAvailable throws below API 26, where AdaptiveIconDrawable does not exist. combine builds an
 * AdaptiveIconDrawable and should only be reached after that check passes; otherwise the missing
 * class fails at run time.
 */
package com.drasavik.storydownloader;

import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

/**
 * Library internal: androidx.core IconCompat's API 26 helpers: adaptive icons exist from API 26.
 */
public final class DrawableCompat {
    public static void checkAvailable() {
        if (Build.VERSION.SDK_INT < 26) {
            throw new UnsupportedOperationException("Adaptive icons need API 26");
        }
    }

    public static Drawable combine(Drawable background, Drawable foreground) {
        return new AdaptiveIconDrawable(background, foreground);
    }
}
