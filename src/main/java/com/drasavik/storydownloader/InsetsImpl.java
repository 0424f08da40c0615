/*
 * Base insets behaviour that reports no insets. Every getter falls back to getSystemInsets, which
 * returns NONE, and stable insets are discarded. A subclass that overrides getSystemInsets
 * therefore changes all four getters at once.
 */
package com.drasavik.storydownloader;

import android.view.View;

/**
 * Library internal: androidx.core WindowInsetsCompat.Impl, insets with nothing in them; the
 * platform-backed implementations override what they know.
 */
public class InsetsImpl {
    public static final WindowInsetsCompat CONSUMED = new WindowInsetsCompat();
    public final WindowInsetsCompat host;
    public WindowInsetsCompat rootInsets;
    public View rootView;

    public InsetsImpl(WindowInsetsCompat host) {
        this.host = host;
    }

    public void setRootInsets(WindowInsetsCompat rootInsets) {
        this.rootInsets = rootInsets;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public InsetValues getSystemInsets() {
        return InsetValues.NONE;
    }

    public InsetValues getSystemGestureInsets() {
        return getSystemInsets();
    }

    public InsetValues getMandatorySystemGestureInsets() {
        return getSystemInsets();
    }

    public InsetValues getTappableElementInsets() {
        return getSystemInsets();
    }

    public void setStableInsets(InsetValues insets) {
    }

    public WindowInsetsCompat inset(int left, int top, int right, int bottom) {
        // Insetting empty insets returns the shared CONSUMED value, whatever the amounts.
        return CONSUMED;
    }

    public WindowInsetsCompat consumeCutoutInsets() {
        // With no cutout to consume, the host insets are returned unchanged.
        return host;
    }

    public DisplayCutoutCompat getDisplayCutoutCompat() {
        // A null result means there is no display cutout.
        return null;
    }
}
