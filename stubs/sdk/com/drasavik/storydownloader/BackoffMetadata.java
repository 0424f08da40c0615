package com.drasavik.storydownloader;

import java.util.Date;

/**
 * Stand-in for Firebase Remote Config's realtime BackoffMetadata (not served).
 */
public class BackoffMetadata {
    public final int numFailedStreams;
    public final Date backoffEndTime;

    public BackoffMetadata(int numFailedStreams, Date backoffEndTime) {
        this.numFailedStreams = numFailedStreams;
        this.backoffEndTime = backoffEndTime;
    }
}
