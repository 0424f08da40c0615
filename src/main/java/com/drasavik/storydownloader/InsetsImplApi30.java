/*
 * Builds on InsetsImplApi29 and exposes one shared CONSUMED value, made once when the class loads.
 */
package com.drasavik.storydownloader;

import android.view.WindowInsets;

/**
 * Library internal: androidx.core WindowInsetsCompat.Impl30, and the consumed insets of API 30.
 */
public class InsetsImplApi30 extends InsetsImplApi29 {
    /**
     * Wraps the platform's consumed insets with a null view.
     */
    public static final WindowInsetsCompat CONSUMED = WindowInsetsCompat.toWindowInsetsCompat(WindowInsets.CONSUMED, null);

    public InsetsImplApi30(WindowInsetsCompat host, WindowInsets insets) {
        super(host, insets);
    }
}
