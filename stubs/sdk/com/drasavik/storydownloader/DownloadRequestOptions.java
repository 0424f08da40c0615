// Stand-in (see DownloadManager): one download: its URL, destination file, timeout per attempt,
// retries and the delay between them, and its callback.
package com.drasavik.storydownloader;

import java.util.concurrent.TimeUnit;

public class DownloadRequestOptions {
    public String url;
    public String destinationPath;
    public int timeout = 10;
    public TimeUnit connectTimeUnit = TimeUnit.SECONDS;
    public TimeUnit readTimeUnit = TimeUnit.SECONDS;
    public int maxRetries = -1;
    public int retryDelay = 1;
    public TimeUnit delayUnit = TimeUnit.SECONDS;
    public ProgressListener listener;

    public DownloadRequestOptions setUrl(String url) {
        this.url = url;
        return this;
    }

    public DownloadRequestOptions withUrl(String url) {
        return setUrl(url);
    }

    public DownloadRequestOptions withTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public DownloadRequestOptions setConnectTimeUnit(TimeUnit unit) {
        this.connectTimeUnit = unit;
        return this;
    }

    public DownloadRequestOptions setReadTimeUnit(TimeUnit unit) {
        this.readTimeUnit = unit;
        return this;
    }

    public DownloadRequestOptions withTimeUnit(TimeUnit unit) {
        return setConnectTimeUnit(unit).setReadTimeUnit(unit);
    }

    public DownloadRequestOptions withDelayUnit(TimeUnit unit) {
        this.delayUnit = unit;
        return this;
    }

    public DownloadRequestOptions withMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
        return this;
    }

    public DownloadRequestOptions withRetryDelay(int retryDelay) {
        this.retryDelay = retryDelay;
        return this;
    }

    public DownloadRequestOptions withDestinationPath(String path) {
        if (new java.io.File(path).isDirectory()) {
            throw new IllegalArgumentException("destinationFilePath cannot be a directory");
        }
        this.destinationPath = path;
        return this;
    }

    public DownloadRequestOptions withDownloadCallback(ProgressListener listener) {
        this.listener = listener;
        return this;
    }
}
