/*
 * Insets implementation that reads gesture and tappable-element insets from the platform
 * WindowInsets and caches each converted value on first request. The constructor sets all three
 * caches to null, so each getter converts once through InsetValues.fromPlatform and then returns
 * that same object. inset builds a new compat object from the platform's own inset result.
 * setStableInsets ignores its argument.
 */
package com.drasavik.storydownloader;

import android.view.WindowInsets;

public class WindowInsetsCompatImpl extends DisplayCutoutInsets
{
    
    public InsetValues systemGestureInsets;
    public InsetValues mandatorySystemGestureInsets;
    public InsetValues tappableElementInsets;
    
    public WindowInsetsCompatImpl(final WindowInsetsCompat windowInsetsCompat, final WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
        this.systemGestureInsets = null;
        this.mandatorySystemGestureInsets = null;
        this.tappableElementInsets = null;
    }
    
    @Override
    public WindowInsetsCompat inset(final int left, final int top, final int right, final int bottom) {
        // The platform call reduces each edge by the given amount without going below zero, so a
        // top of 100 inset by 30 leaves 70.
        return WindowInsetsCompat.toWindowInsetsCompat(super.platformInsets.inset(left, top, right, bottom), null);
    }
    
    @Override
    public InsetValues getMandatorySystemGestureInsets() {
        // Converted on the first call only; later calls return the cached object without reading
        // the platform insets again.
        if (this.mandatorySystemGestureInsets == null) {
            this.mandatorySystemGestureInsets = InsetValues.fromPlatform(super.platformInsets.getMandatorySystemGestureInsets());
        }
        return this.mandatorySystemGestureInsets;
    }
    
    @Override
    public InsetValues getSystemGestureInsets() {
        if (this.systemGestureInsets == null) {
            this.systemGestureInsets = InsetValues.fromPlatform(super.platformInsets.getSystemGestureInsets());
        }
        return this.systemGestureInsets;
    }
    
    @Override
    public InsetValues getTappableElementInsets() {
        if (this.tappableElementInsets == null) {
            this.tappableElementInsets = InsetValues.fromPlatform(super.platformInsets.getTappableElementInsets());
        }
        return this.tappableElementInsets;
    }
    
    @Override
    public void setStableInsets(final InsetValues insetValues) {
    }
}
