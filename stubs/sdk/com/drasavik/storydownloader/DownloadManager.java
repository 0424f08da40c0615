// Stand-in for the wallpaper download manager the app names (a coolerfall-style Android HTTP
// DownloadManager, not served): each request downloads its URL into its destination file on a
// background thread through the builder's OkHttpDownloader, with a connect/read timeout, up to
// maxRetries more attempts after a retry delay, and progress; the ProgressListener is called on
// the main thread: onStart, onProgress(bytes, total), then onFinish(path) or onError(message).
package com.drasavik.storydownloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadManager {
    private static final ExecutorService executor = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "DownloadManager");
        thread.setDaemon(true);
        return thread;
    });
    private static final AtomicInteger ids = new AtomicInteger();

    private final DownloadRequestBuilder builder;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownloadManager(DownloadRequestBuilder builder) {
        this.builder = builder;
    }

    public int enqueue(QueuedDownload request) {
        return add(request);
    }

    public int add(QueuedDownload request) {
        // Ids only count up, and nothing here can cancel or query a download by them, where the
        // coolerfall manager offers cancel and query.
        int id = ids.incrementAndGet();
        executor.execute(() -> run(request.options));
        return id;
    }

    private void run(DownloadRequestOptions options) {
        ProgressListener listener = options.listener != null ? options.listener : ProgressListener.NO_OP;
        OkHttpDownloader downloader = builder.connector != null ? builder.connector : new OkHttpDownloader(new okhttp3.OkHttpClient());
        int retries = options.maxRetries >= 0 ? options.maxRetries : builder.retryCount;
        File target = new File(options.destinationPath);
        mainHandler.post(listener::onStart);
        String error = null;
        for (int attempt = 0; attempt <= retries; attempt++) {
            if (attempt > 0) {
                try {
                    Thread.sleep(options.delayUnit.toMillis(options.retryDelay));
                } catch (InterruptedException e) {
                    break;
                }
            }
            try {
                downloader.download(options, target, (bytes, total) -> mainHandler.post(() -> listener.onProgress(bytes, total)));
                mainHandler.post(() -> listener.onFinish(target.getAbsolutePath()));
                return;
            } catch (OkHttpDownloader.HttpStatusException e) {
                error = e.getMessage();
                if (!e.retryable()) {
                    break;
                }
            } catch (IOException e) {
                error = String.valueOf(e.getMessage());
            }
        }
        String message = error;
        mainHandler.post(() -> listener.onError(message));
    }
}
