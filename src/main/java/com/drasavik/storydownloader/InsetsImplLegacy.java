/*
 * Adds nothing to WindowInsetsImpl: its constructor passes the host compat object and the platform
 * insets straight to the parent.
 */
package com.drasavik.storydownloader;

import android.view.WindowInsets;

/**
 * Library internal: androidx.core WindowInsetsCompat's implementation below API 28.
 */
public class InsetsImplLegacy extends WindowInsetsImpl {
    public InsetsImplLegacy(WindowInsetsCompat host, WindowInsets insets) {
        super(host, insets);
    }
}
