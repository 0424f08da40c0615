// Stand-in (see DownloadManager): a download request as the manager queues it.
package com.drasavik.storydownloader;

public class DownloadRequest2 {
    public final DownloadRequestOptions options;

    public DownloadRequest2(DownloadRequestOptions options) {
        this.options = options;
    }
}
