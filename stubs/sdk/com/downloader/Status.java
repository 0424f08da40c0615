// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served): a download's state.
package com.downloader;

public enum Status {
    QUEUED,
    RUNNING,
    PAUSED,
    COMPLETED,
    CANCELLED,
    FAILED,
    UNKNOWN
}
