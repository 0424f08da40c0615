/*
 * Adds no behaviour of its own; construction passes the host and platform insets to
 * DisplayCutoutInsets.
 */
package com.drasavik.storydownloader;

import android.view.WindowInsets;

/**
 * Library internal: androidx.core WindowInsetsCompat.Impl28 (display cutouts).
 */
public class InsetsImplApi28 extends DisplayCutoutInsets {
    public InsetsImplApi28(WindowInsetsCompat host, WindowInsets insets) {
        super(host, insets);
    }
}
