// Stand-in (see DownloadManager): the downloader the manager's attempts go through: one HTTP GET
// over the given OkHttpClient with the request's timeouts, streamed into a temporary file that
// becomes the destination only when complete. 5xx and 408 answers and I/O errors may be retried;
// other non-2xx answers may not.
package com.drasavik.storydownloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpDownloader {
    public interface Progress {
        void onProgress(long bytes, long total);
    }

    public static final class HttpStatusException extends IOException {
        public final int code;

        public HttpStatusException(int code) {
            super("HTTP " + code);
            this.code = code;
        }

        public boolean retryable() {
            return code >= 500 || code == 408;
        }
    }

    public final OkHttpClient client;

    public OkHttpDownloader(OkHttpClient client) {
        this.client = client;
    }

    public void download(DownloadRequestOptions options, File target, Progress progress) throws IOException {
        OkHttpClient attemptClient = client.newBuilder()
                .connectTimeout(options.timeout, options.connectTimeUnit)
                .readTimeout(options.timeout, options.readTimeUnit)
                .build();
        Request request = new Request.Builder().url(options.url).build();
        try (Response response = attemptClient.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new HttpStatusException(response.code());
            }
            ResponseBody body = response.body();
            long total = body.contentLength();
            File parent = target.getAbsoluteFile().getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            File part = new File(target.getPath() + ".part");
            long done = 0;
            int lastPercent = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : -1;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        progress.onProgress(done, total);
                    }
                }
            }
            if (!part.renameTo(target)) {
                part.delete();
                throw new IOException("cannot write " + target);
            }
        }
    }
}
