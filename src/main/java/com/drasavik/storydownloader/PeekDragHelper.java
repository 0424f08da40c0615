/*
 * Wraps a ViewDragHelper and keeps its edge size in a field that can be changed apart from the
 * helper.
 */
package com.drasavik.storydownloader;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

/**
 * Library internal: the drag helper of a DrawerLayout edge, with its edge size (DispatchRunnable
 * kind 5 peeks the drawer through it).
 */
public class PeekDragHelper {
    public final ViewDragHelper helper;
    public int edgeSize;

    public PeekDragHelper(ViewDragHelper helper) {
        this.helper = helper;
        // The edge size is read once here, so later changes on the helper are not seen.
        this.edgeSize = helper.getEdgeSize();
    }

    /**
     * Returns true while the slide still has to be driven by continueSettling, and false when the
     * view is already in place.
     */
    public boolean smoothSlideViewTo(View child, int finalLeft, int finalTop) {
        return helper.smoothSlideViewTo(child, finalLeft, finalTop);
    }
}
