package com.drasavik.storydownloader;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

/**
 * Stand-in for OneSignal's in-app message drag callback: the card moves vertically
 * within its limits; released past dismissY or flung, it leaves the screen, otherwise it returns.
 * Served OneSignal 5.1.20 and 4.8.12, tried, hold no class under the obfuscated names called here.
 */
public class DragCallback extends ViewDragHelper.Callback {
    private final DragDismissLayout layout;

    public DragCallback(DragDismissLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        return !layout.touchLocked;
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        DragParams params = layout.dragState;
        return params == null ? top : Math.max(Math.min(top, params.maxPosY), params.direction == 0 ? params.offScreenY : params.posY);
    }

    @Override
    public void onViewReleased(View child, float xvel, float yvel) {
        DragParams params = layout.dragState;
        if (params == null) {
            return;
        }
        boolean up = params.direction == 0;
        boolean dismiss = up ? child.getTop() < params.dismissY || yvel < params.dismissVelocity
                : child.getTop() > params.dismissY || yvel > params.dismissVelocity;
        // Only settles the card; no listener is told of the dismissal, unlike OneSignal's layout.
        layout.dragHelper.settleCapturedViewAt(child.getLeft(), dismiss ? params.offScreenY : params.posY);
        layout.invalidate();
    }
}
