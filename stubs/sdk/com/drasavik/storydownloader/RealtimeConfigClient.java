package com.drasavik.storydownloader;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Date;

/**
 * Stand-in for Firebase Remote Config's realtime HTTP client (ConfigRealtimeHttpClient; Remote Config
 * is not served), with the members DispatchRunnable kind 16 calls. There is no Remote Config backend
 * here: createConnection fails, so every attempt ends in a recorded failure and a retry until the
 * retries run out.
 */
public class RealtimeConfigClient {
    public interface Clock {
        long currentTimeMillis();
    }

    public final MetadataClient metadataClient = new MetadataClient();
    public final Clock clock = System::currentTimeMillis;
    public int retriesRemaining = 8;
    private boolean inProgress;

    public synchronized boolean canConnect() {
        return !inProgress && retriesRemaining > 0;
    }

    public synchronized void setInProgress(boolean inProgress) {
        this.inProgress = inProgress;
    }

    public HttpURLConnection createConnection() throws IOException {
        throw new IOException("No Remote Config backend");
    }

    public AutoFetchHandler startAutoFetch(HttpURLConnection connection) {
        return new AutoFetchHandler(connection);
    }

    public synchronized void scheduleRetry() {
        if (retriesRemaining > 0) {
            // Only counts down; Remote Config's client also schedules the next stream attempt.
            retriesRemaining--;
        }
    }

    public void recordFailedAttempt(Date time) {
        BackoffMetadata last = metadataClient.getBackoffMetadata();
        int attempts = last.numFailedStreams + 1;
        // One minute per failure here, so a third failure backs off 3 minutes; Remote Config's
        // backoff is randomized and exponential.
        metadataClient.setBackoffMetadata(attempts, new Date(time.getTime() + 60000L * attempts));
    }

    public synchronized void propagateError() {
        retriesRemaining = 0;
    }

    public static void closeConnection(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }

    public static boolean isRetryableStatus(int code) {
        return code == 408 || code == 429 || code == 502 || code == 503 || code == 504;
    }

    public static String parseErrorMessage(InputStream errorStream) {
        return "Unable to connect to the server, access is forbidden. HTTP status code: 403";
    }
}
