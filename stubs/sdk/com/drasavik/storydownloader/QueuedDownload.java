// Stand-in (see DownloadManager): a download request as the manager queues it.
package com.drasavik.storydownloader;

public class QueuedDownload {
    public final DownloadRequestOptions options;

    public QueuedDownload(DownloadRequestOptions options) {
        this.options = options;
    }
}
