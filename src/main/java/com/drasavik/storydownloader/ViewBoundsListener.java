/*
 * An animator listener that holds a ViewBounds given at construction and overrides none of the
 * adapter's empty callbacks.
 */
package com.drasavik.storydownloader;

import android.animation.AnimatorListenerAdapter;

public final class ViewBoundsListener extends AnimatorListenerAdapter {
    private ViewBounds mViewBounds;

    public ViewBoundsListener(ViewBounds vb) {
        this.mViewBounds = vb;
    }
}
