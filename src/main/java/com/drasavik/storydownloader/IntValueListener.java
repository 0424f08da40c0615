/*
 * Lets a lambda take only the new star count, because the default onChange drops the view and the
 * previous count.
 */
package com.drasavik.storydownloader;

import com.whinc.widget.ratingbar.RatingBar;

/** The rating bar's listener under the name TabSwitchListener gives it: the new star count. */
public interface IntValueListener extends RatingBar.OnRatingChangeListener {
    void onValueChanged(int value);

    @Override
    default void onChange(RatingBar view, int preCount, int curCount) {
        // preCount is ignored, so a listener cannot tell a rise from a fall.
        onValueChanged(curCount);
    }
}
