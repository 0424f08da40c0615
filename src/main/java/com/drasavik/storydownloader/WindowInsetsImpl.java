/*
 * The constructor hands the insets to the superclass and stores the same reference in both fields,
 * so the two never differ. visibleInsets stays null until something assigns it.
 */
package com.drasavik.storydownloader;

import android.view.WindowInsets;

/**
 * Library internal: androidx.core WindowInsetsCompat.Impl21, the platform insets (read by the
 * project's copies as mImpl and as platformInsets, one object) and the visible insets.
 */
public class WindowInsetsImpl extends PlatformInsetsImpl {
    public final WindowInsets mImpl;
    public final WindowInsets platformInsets;
    public InsetValues visibleInsets;

    public WindowInsetsImpl(WindowInsetsCompat host, WindowInsets insets) {
        super(host, insets);
        this.mImpl = insets;
        this.platformInsets = insets;
    }
}
