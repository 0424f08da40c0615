package com.drasavik.storydownloader;

import java.util.Date;

/**
 * Stand-in for Firebase Remote Config's ConfigMetadataClient (not served): the realtime backoff
 * kept in memory.
 */
public class MetadataClient {
    public static final Date NO_BACKOFF_TIME = new Date(-1L);
    private BackoffMetadata backoffMetadata = new BackoffMetadata(0, NO_BACKOFF_TIME);

    public synchronized BackoffMetadata getBackoffMetadata() {
        return backoffMetadata;
    }

    public synchronized void setBackoffMetadata(int numFailedStreams, Date backoffEndTime) {
        backoffMetadata = new BackoffMetadata(numFailedStreams, backoffEndTime);
    }
}
