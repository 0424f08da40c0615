/*
 * Holds a static apply whose empty body leaves the given TrackSelection untouched.
 */
package com.drasavik.storydownloader;

import com.google.android.exoplayer2.trackselection.TrackSelection;

public abstract class TrackSelectionHelper {
    public static void apply(TrackSelection trackSelection) {
    }
}
