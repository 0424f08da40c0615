/*
 * Extends the pager snap helper to remember the RecyclerView it is attached to and to expose the
 * snap distance under a public name.
 */
package com.drasavik.storydownloader;

import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * recyclerview's PagerSnapHelper as DecelerateSmoothScroller uses it: the attached RecyclerView and
 * the distance to snap a view into place.
 */
public class PageSnapHelper extends PagerSnapHelper {
    public RecyclerView recyclerView;

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        super.attachToRecyclerView(recyclerView);
        // Stored after super, so the field matches what the parent accepted; attaching null clears
        // it.
        this.recyclerView = recyclerView;
    }

    public int[] calculateDistanceToSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        // Returns the x and y distances from the parent's calculation.
        return calculateDistanceToFinalSnap(layoutManager, targetView);
    }
}
