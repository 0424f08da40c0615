/*
 * Writes the edges through four single-edge setters in the order left, top, right, bottom;
 * subclasses may replace this with one call.
 */
package com.drasavik.storydownloader;

import android.view.View;

/**
 * Library internal: androidx.transition's ViewUtilsBase: sets a view's bounds (left, top, right,
 * bottom) without a layout pass.
 */
public class ViewBoundsImpl {
    public void setBounds(View view, int left, int top, int right, int bottom) {
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }
}
