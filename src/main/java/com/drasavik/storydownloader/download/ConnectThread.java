/*
 * Sends a HEAD request to one URL when run and reports to a ConnectListener: an HTTP status of 400
 * or above, or any exception, goes to onConnectError, and anything else goes to onConnected with
 * the Content-Length.
 */
package com.drasavik.storydownloader.download;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Connects to a URL and reports the length of its content, for the size shown beside each format.
 */
public class ConnectThread implements Runnable {
    private final String url;
    private final ConnectListener listener;

    public ConnectThread(String url, ConnectListener listener) {
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("HEAD");
            int code = connection.getResponseCode();
            if (code >= 400) {
                listener.onConnectError("HTTP " + code);
                return;
            }
            // getContentLength gives -1 when the server sends no length or when the length is
            // beyond an int.
            listener.onConnected(true, connection.getContentLength());
        } catch (Exception e) {
            // A null exception message reaches the listener as the text "null".
            listener.onConnectError(String.valueOf(e.getMessage()));
        } finally {
            // Still null when building the URL or opening the connection threw.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public interface ConnectListener {
        void onConnectError(String message);

        void onConnected(boolean connected, int size);
    }
}
