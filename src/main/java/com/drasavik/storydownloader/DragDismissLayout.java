/*
 * A RelativeLayout whose content can be dragged and flung away, handing touch tracking and the
 * settling animation to a DragHelper built around a DragCallback for this layout. setupDragState
 * must run before a drag, so that dragState holds the off-screen target, the dismiss threshold and
 * the fling velocity. While the helper settles, computeScroll keeps requesting frames.
 * onInterceptTouchEvent passes each touch to the helper.
 */
package com.drasavik.storydownloader;

import android.content.Context;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public final class DragDismissLayout extends RelativeLayout {
    public static final int PeekOffset;
    public static final int HideOffset;

    public DragListener controller;

    public DragHelper dragHelper;

    public DragParams dragState;

    /**
     * While true, onInterceptTouchEvent claims every touch, so child views receive none and the
     * drag helper is no longer fed from here.
     */
    public boolean touchLocked;

    public DragDismissLayout(Context context) {
        super(context);
        // Lets children draw outside this layout's bounds while they are being dragged.
        setClipChildren(false);
        DragCallback callback = new DragCallback(this); // Touch handler
        dragHelper = DragHelper.create(this, 1f, callback); // Creates handler with callbacks for drag logic
    }

    static {
        PeekOffset = ViewUtils.dpToPx(64); // Extra distance below the bottom of the screen
        HideOffset = ViewUtils.dpToPx(28);
    }


    public final void setupDragState(DragParams ds) {
        dragState = ds;
        int bottom = ds.height + ds.posY;
        // Since bottom equals height plus posY, this reduces to screen height plus PeekOffset. For
        // a 2000 px screen at three pixels per dp, that is 2000 + 192 = 2192.
        ds.offScreenY = Resources.getSystem().getDisplayMetrics().heightPixels - ds.height - ds.posY + bottom + PeekOffset;
        int velocity = ds.dismissVelocity = ViewUtils.dpToPx(3000);
        int dismissY;
        // Direction 0 replaces the below-screen target with one above the top edge and flips the
        // velocity sign. For example, height 300 and HideOffset 84 give offScreenY -384 and
        // dismissY -128.
        if (ds.direction == 0) {
            // Dismissed upwards: move above the top edge
            int offScreenY = ds.offScreenY = -ds.height - HideOffset;
            ds.dismissVelocity = -velocity;
            dismissY = offScreenY / 3;
        } else {
            int thirdHeight = ds.height / 3;
            dismissY = ds.maxPosY * 2 + thirdHeight;
        }
        ds.dismissY = dismissY;
    }

    @Override
    public final void computeScroll() {
        super.computeScroll();
        if (dragHelper.continueSettling()) { // Keep redrawing while the drag helper settles
            ViewInvalidator.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if(touchLocked) {
            return true;
        }
        final int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN || // Touch started
                action == MotionEvent.ACTION_POINTER_DOWN) {
            DragListener controller = this.controller;
            if (controller != null) {
                ((com.onesignal.i) controller.owner).m = false;
            }
        }

        dragHelper.shouldInterceptTouchEvent(ev); // Let the drag helper track the touch
        return false; // We don't absorb the touch event
    }
}
