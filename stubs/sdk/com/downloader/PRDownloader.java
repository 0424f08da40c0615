// Stand-in for PRDownloader 0.6 (com.mindorks.android:prdownloader, not served): downloads a URL
// into a file over HTTP on background threads, with progress, pause, resume and cancel; the
// listeners are called on the main thread, as the real library does.
package com.downloader;

import android.content.Context;

import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Requests live only in this in-memory map, so none survive a restart, unlike PRDownloader with
 * its database enabled; there is no cancelAll or cancel by tag.
 */
public class PRDownloader {
    private static final Map<Integer, DownloadRequest> requests = new ConcurrentHashMap<>();
    private static final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "PRDownloader");
        thread.setDaemon(true);
        return thread;
    });

    private PRDownloader() {
    }

    /**
     * Does nothing here, while PRDownloader's sets up its config and request queue; downloads here
     * work without it.
     */
    public static void initialize(Context appContext) {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    public static Status getStatus(int downloadId) {
        DownloadRequest request = requests.get(downloadId);
        return request != null ? request.getStatus() : Status.UNKNOWN;
    }

    public static void pause(int downloadId) {
        DownloadRequest request = requests.get(downloadId);
        if (request != null) {
            request.pause();
        }
    }

    public static void resume(int downloadId) {
        DownloadRequest request = requests.get(downloadId);
        if (request != null && request.getStatus() == Status.PAUSED) {
            request.queued();
            executor.execute(request::run);
        }
    }

    public static void cancel(int downloadId) {
        DownloadRequest request = requests.get(downloadId);
        if (request != null) {
            requests.remove(downloadId);
            request.cancel();
        }
    }

    /** Called by DownloadRequest.start: queues the request under its id. */
    public static void enqueue(DownloadRequest request) {
        requests.put(request.getDownloadId(), request);
        request.queued();
        executor.execute(request::run);
    }

    /** Called when a request completes or fails: it leaves the queue. */
    public static void finish(DownloadRequest request) {
        requests.remove(request.getDownloadId(), request);
    }
}
