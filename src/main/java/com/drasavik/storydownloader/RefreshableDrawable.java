/*
 * Abstract Drawable whose subclasses add refresh, so callers can ask for a state recompute through
 * one boolean-argument call.
 */
package com.drasavik.storydownloader;

import android.graphics.drawable.Drawable;

/**
 * Library internal: a drawable that recomputes its state on refresh (DispatchRunnable kind 2).
 */
public abstract class RefreshableDrawable extends Drawable {
    public abstract void refresh(boolean invalidate);
}
