// Stand-in (see DownloadManager): the download manager's settings: the context, the downloader
// (OkHttpDownloader over an OkHttpClient) and the retries a request gets when it sets none.
package com.drasavik.storydownloader;

import android.content.Context;

public class DownloadRequestBuilder {
    public Context context;
    public OkHttpDownloader connector;
    public int retryCount;

    public DownloadRequestBuilder withContext(Context context) {
        this.context = context;
        return this;
    }

    public DownloadRequestBuilder withDownloader(OkHttpDownloader downloader) {
        this.connector = downloader;
        return this;
    }

    public DownloadRequestBuilder withMaxRetries(int maxRetries) {
        this.retryCount = maxRetries;
        return this;
    }
}
