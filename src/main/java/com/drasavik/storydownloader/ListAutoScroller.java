/*
 * Holds one auto-scroll's ramp and its flags for a ListView.
 */
package com.drasavik.storydownloader;

import android.view.View;
import android.widget.ListView;

/**
 * Library internal: androidx.core ListViewAutoScrollHelper's state for one auto-scroll of a
 * ListView (DispatchRunnable kind 3 is its tick).
 */
public class ListAutoScroller {
    public final ScrollRamp scroller = new ScrollRamp();
    public final View targetView;
    public final ListView targetList;
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public ListAutoScroller(ListView targetList) {
        this.targetView = targetList;
        this.targetList = targetList;
    }

    public boolean shouldAnimate() {
        // Only the sign of the velocity counts: -3.5 gives -1, scrolling toward the top. Zero
        // velocity never animates, and neither does a list already at that end.
        int direction = (int) Math.signum(scroller.targetVelocity);
        return direction != 0 && targetList.canScrollList(direction);
    }
}
