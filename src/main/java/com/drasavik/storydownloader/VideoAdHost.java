/*
 * Both fields are final and set once, and position is the row index into parent at the time of
 * construction.
 */
package com.drasavik.storydownloader;

/**
 * A status video row waiting for its interstitial: the adapter and the row.
 */
public class VideoAdHost {
    public final StatusVideoAdapter parent;
    public final int position;

    public VideoAdHost(StatusVideoAdapter parent, int position) {
        this.parent = parent;
        this.position = position;
    }
}
