/*
 * Wraps a platform DisplayCutout in a final field and adds no behaviour of its own; callers read
 * cutout directly.
 */
package com.drasavik.storydownloader;

import android.view.DisplayCutout;

/**
 * Library internal: androidx.core's DisplayCutoutCompat over the platform cutout.
 */
public final class DisplayCutoutCompat {
    public final DisplayCutout cutout;

    public DisplayCutoutCompat(DisplayCutout cutout) {
        this.cutout = cutout;
    }
}
