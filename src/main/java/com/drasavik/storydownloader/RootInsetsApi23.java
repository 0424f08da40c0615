/*
 * Wraps the view's root window insets in a WindowInsetsCompat and records on it the root insets
 * and the view's root view. Returns null when the platform has none, as for a detached view.
 */
package com.drasavik.storydownloader;

import android.view.View;
import android.view.WindowInsets;

/**
 * Library internal: androidx.core ViewCompat.Api23Impl.getRootWindowInsets.
 */
public final class RootInsetsApi23 {
    public static WindowInsetsCompat getRootInsets(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        if (insets == null) {
            return null;
        }
        WindowInsetsCompat compat = new WindowInsetsCompat(insets);
        compat.impl.setRootInsets(compat);
        compat.impl.setRootView(view.getRootView());
        return compat;
    }
}
