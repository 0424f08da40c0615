/*
 * A thin wrapper over ViewDragHelper: create builds the helper for a parent view with a touch
 * sensitivity and a callback, and the other three methods pass straight through. The constructor
 * is private, so create is the only way to get an instance.
 */
package com.drasavik.storydownloader;

import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.customview.widget.ViewDragHelper;

/**
 * customview's ViewDragHelper as DragDismissLayout uses it: created with a callback, settling and
 * intercepting touches.
 */
public class DragHelper {
    private final ViewDragHelper helper;

    private DragHelper(ViewDragHelper helper) {
        this.helper = helper;
    }

    public static DragHelper create(ViewGroup parent, float sensitivity, ViewDragHelper.Callback callback) {
        return new DragHelper(ViewDragHelper.create(parent, sensitivity, callback));
    }

    public boolean continueSettling() {
        // Passing true defers the idle-state callback to a posted runnable instead of calling it
        // inline, which is the form meant for calls from computeScroll.
        return helper.continueSettling(true);
    }

    public boolean shouldInterceptTouchEvent(MotionEvent event) {
        return helper.shouldInterceptTouchEvent(event);
    }

    public boolean settleCapturedViewAt(int left, int top) {
        return helper.settleCapturedViewAt(left, top);
    }
}
