// Stand-in for PRDownloader (not served): one download of a URL into dirPath/fileName. It writes
// to fileName.temp and renames it when done; a resume asks the server for the rest (Range).
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.downloader.Status;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Has no pause or start-and-resume listeners, tag, priority, headers or timeouts, all of which
 * PRDownloader's DownloadRequest offers.
 */
public class DownloadRequest {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String url;
    private final String dirPath;
    private final String fileName;
    private final int downloadId;
    private volatile Status status = Status.UNKNOWN;
    private OnProgressListener onProgressListener;
    private OnCancelListener onCancelListener;
    private OnDownloadListener onDownloadListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
        // The same URL, folder and name give the same id, as in the real library.
        this.downloadId = (url + File.separator + dirPath + File.separator + fileName).hashCode();
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        this.onProgressListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        this.onCancelListener = listener;
        return this;
    }

    public int start(OnDownloadListener listener) {
        this.onDownloadListener = listener;
        PRDownloader.enqueue(this);
        return downloadId;
    }

    public int getDownloadId() {
        return downloadId;
    }

    public String getFileName() {
        return fileName;
    }

    public Status getStatus() {
        return status;
    }

    public void queued() {
        status = Status.QUEUED;
    }

    public void pause() {
        if (status == Status.QUEUED || status == Status.RUNNING) {
            status = Status.PAUSED;
        }
    }

    public void cancel() {
        boolean running = status == Status.RUNNING;
        status = Status.CANCELLED;
        if (!running) {
            tempFile().delete();
        }
        if (onCancelListener != null) {
            mainHandler.post(onCancelListener::onCancel);
        }
    }

    private File tempFile() {
        return new File(dirPath, fileName + ".temp");
    }

    /** The download itself, on a background thread; a resumed run waits for the paused one. */
    public synchronized void run() {
        if (status != Status.QUEUED) {
            return;
        }
        status = Status.RUNNING;
        File temp = tempFile();
        HttpURLConnection connection = null;
        try {
            new File(dirPath).mkdirs();
            long done = temp.exists() ? temp.length() : 0;
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (done > 0) {
                connection.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = connection.getResponseCode();
            if (code >= 400) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            if (code != HttpURLConnection.HTTP_PARTIAL) {
                done = 0;
            }
            long length = connection.getContentLengthLong();
            long total = length < 0 ? length : done + length;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(temp, done > 0)) {
                byte[] buffer = new byte[8192];
                int read;
                while (status == Status.RUNNING && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (onProgressListener != null) {
                        Progress progress = new Progress(done, total);
                        mainHandler.post(() -> onProgressListener.onProgress(progress));
                    }
                }
            }
            if (status == Status.RUNNING) {
                File target = new File(dirPath, fileName);
                target.delete();
                if (!temp.renameTo(target)) {
                    throw new IOException("cannot write " + target);
                }
                status = Status.COMPLETED;
                PRDownloader.finish(this);
                mainHandler.post(onDownloadListener::onDownloadComplete);
            }
        } catch (IOException e) {
            if (status == Status.RUNNING) {
                status = Status.FAILED;
                PRDownloader.finish(this);
                // The Error carries only the exception text, where PRDownloader marks it as a
                // server or connection error and keeps the response code.
                mainHandler.post(() -> onDownloadListener.onError(new Error(e.toString())));
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            if (status == Status.CANCELLED) {
                temp.delete();
            }
        }
    }
}
