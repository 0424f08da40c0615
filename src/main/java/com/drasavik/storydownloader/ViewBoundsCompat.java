/*
 * Chooses a bounds-setting implementation once, by SDK level, and forwards setViewBounds to it; an
 * API 26 device, for instance, gets the API 23 variant.
 */
package com.drasavik.storydownloader;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class ViewBoundsCompat {
    public static final ViewBoundsImpl impl;
    public static final PropertyCompat translationAlphaProperty;

    static {
        int sdk = Build.VERSION.SDK_INT;
        // Levels are checked from highest down, so the first match wins.
        impl = sdk >= 29 ? new ViewBoundsImplApi29() : sdk >= 23 ? new ViewBoundsImplApi23() : sdk >= 22 ? new ViewBoundsImplApi22() : new ViewBoundsImpl();
        translationAlphaProperty = new PropertyCompat("translationAlpha", 5, Float.class);
        new PropertyCompat("clipBounds", 6, Rect.class);
    }

    public static void setViewBounds(View view, int left, int top, int right, int bottom) {
        impl.setBounds(view, left, top, right, bottom);
    }
}
