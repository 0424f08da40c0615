/*
 * Provides progress callbacks as empty methods, so subclasses override only the events they need.
 * NO_OP is one shared DefaultProgressHolder instance.
 */
package com.drasavik.storydownloader;

public abstract class ProgressListener {
    public static final DefaultProgressHolder NO_OP = new DefaultProgressHolder();

    public void onFinish() {
    }

    public void onProgress(long current, long max) {
    }

    public void onStart() {
    }

    public void onMessage(String message) {
    }

    public void onError(String message) {
    }

    /**
     * The download is complete; path is the file written.
     */
    public void onFinish(String path) {
    }

    public void onCancel() {
    }
}
