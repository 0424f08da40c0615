/*
 * Runs a HEAD request off the main thread, then on the main thread stores the final address in the
 * static BrowserFragment.videoUrl. A failed or rejected request leaves videoUrl as it was.
 */
package com.drasavik.storydownloader;

import android.os.AsyncTask;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Follows a video file URL to the address it finally answers from and keeps that as the browser's
 * video URL.
 */
public final class VideoUrlTask extends AsyncTask<Void, Void, String> {
    public final BrowserFragment fragment;
    public final String url;

    public VideoUrlTask(BrowserFragment browserFragment, String url) {
        this.fragment = browserFragment;
        this.url = url;
    }

    @Override
    protected String doInBackground(Void... voids) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(this.url).openConnection();
            // HEAD fetches only the headers, so no video bytes are downloaded while redirects are
            // followed.
            connection.setRequestMethod("HEAD");
            if (connection.getResponseCode() >= 400) {
                return null;
            }
            // After the response, getURL is the address the redirects ended at; a 302 to another
            // host yields that host's link.
            return connection.getURL().toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String resolved) {
        if (resolved != null) {
            BrowserFragment.videoUrl = resolved;
        }
    }
}
