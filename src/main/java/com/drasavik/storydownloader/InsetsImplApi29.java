/*
 * Adds no behaviour of its own; the host and platform insets go straight to
 * WindowInsetsCompatImpl's constructor.
 */
package com.drasavik.storydownloader;

import android.view.WindowInsets;

/**
 * Library internal: androidx.core WindowInsetsCompat.Impl29 (gesture and tappable insets).
 */
public class InsetsImplApi29 extends WindowInsetsCompatImpl {
    public InsetsImplApi29(WindowInsetsCompat host, WindowInsets insets) {
        super(host, insets);
    }
}
