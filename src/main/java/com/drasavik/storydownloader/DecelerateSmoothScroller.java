/*
 * Smooth scroller used by a PageSnapHelper that scrolls straight to the snap distance of the found
 * view with a decelerating curve. It is also faster than the default, and each scroll segment is
 * capped at 100 ms.
 */
package com.drasavik.storydownloader;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView.SmoothScroller.Action;

public final class DecelerateSmoothScroller extends LinearSmoothScroller {
    public final PageSnapHelper snapHelper;

    @Override
    public final void onTargetFound(View targetView, androidx.recyclerview.widget.RecyclerView.State state, Action action) {
        // The snap helper computes the x and y offsets that align the found view. The longer axis
        // sets the duration.
        int[] distances = this.snapHelper.calculateDistanceToSnap(this.snapHelper.recyclerView.getLayoutManager(), targetView);
        int dx = distances[0];
        int dy = distances[1];
        int time = this.calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
        // A zero duration leaves the action unchanged, so no motion is started.
        if (time > 0) {
            DecelerateInterpolator interpolator = this.mDecelerateInterpolator;
            action.update(dx, dy, time, interpolator);
        }

    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // 100 ms per inch of travel. At 480 dpi that is about 0.21 ms per pixel.
        return 100.0F / (float)displayMetrics.densityDpi;
    }

    @Override
    public final int calculateTimeForScrolling(int dx) {
        int scrollTime = super.calculateTimeForScrolling(dx);
        // However long the distance, a scroll segment never takes more than 100 ms.
        return Math.min(100, scrollTime);
    }

    public DecelerateSmoothScroller(PageSnapHelper snapHelper, Context context) {
        super(context);
        this.snapHelper = snapHelper;
    }
}
