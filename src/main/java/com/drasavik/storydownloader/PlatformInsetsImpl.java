/*
 * Reads system-window insets from a platform WindowInsets and derives narrowed copies of it.
 */
package com.drasavik.storydownloader;

import android.view.WindowInsets;

/**
 * Library internal: androidx.core WindowInsetsCompat.Impl20: insets backed by the platform's
 * WindowInsets, with their system-window insets.
 */
public class PlatformInsetsImpl extends InsetsImpl {
    public final WindowInsets insets;
    private InsetValues systemInsets;

    public PlatformInsetsImpl(WindowInsetsCompat host, WindowInsets insets) {
        super(host);
        this.insets = insets;
    }

    @Override
    public InsetValues getSystemInsets() {
        // Built on the first call and cached; the wrapped insets are final, so the cached values
        // stay valid.
        if (systemInsets == null) {
            systemInsets = InsetValues.of(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        }
        return systemInsets;
    }

    @Override
    public WindowInsetsCompat inset(int left, int top, int right, int bottom) {
        // Each side loses the given amount but never drops below zero, so left 10 inset by 16
        // gives 0 and top 24 inset by 8 gives 16. The result is a new object, and these insets
        // stay unchanged.
        return WindowInsetsCompat.toWindowInsetsCompat(insets.replaceSystemWindowInsets(
                Math.max(0, insets.getSystemWindowInsetLeft() - left), Math.max(0, insets.getSystemWindowInsetTop() - top),
                Math.max(0, insets.getSystemWindowInsetRight() - right), Math.max(0, insets.getSystemWindowInsetBottom() - bottom)), null);
    }
}
