package com.drasavik.storydownloader;

import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Stand-in for Firebase Remote Config's ConfigAutoFetch (not served): reads the realtime stream of
 * its connection until it ends; no config updates arrive without a backend.
 */
public class AutoFetchHandler {
    public final HttpURLConnection connection;

    public AutoFetchHandler(HttpURLConnection connection) {
        this.connection = connection;
    }

    /**
     * Discards every byte it reads, where Remote Config parses the update messages and fetches the
     * new config.
     */
    public void listenForNotifications(InputStream inputStream) throws java.io.IOException {
        byte[] buffer = new byte[1024];
        while (inputStream.read(buffer) != -1) {
        }
    }
}
