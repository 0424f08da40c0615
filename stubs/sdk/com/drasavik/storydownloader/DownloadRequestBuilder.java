// Stand-in (see DownloadManager): the download manager's settings: the context, the downloader
// (RetryPolicy over an OkHttpClient) and the retries a request gets when it sets none.
package com.drasavik.storydownloader;

import android.content.Context;

public class DownloadRequestBuilder {
    public Context context;
    public RetryPolicy connector;
    public int retryCount;

    public DownloadRequestBuilder withContext(Context context) {
        this.context = context;
        return this;
    }

    public DownloadRequestBuilder withRetryPolicy(RetryPolicy retryPolicy) {
        this.connector = retryPolicy;
        return this;
    }

    public DownloadRequestBuilder withMaxRetries(int maxRetries) {
        this.retryCount = maxRetries;
        return this;
    }
}
