/*
 * Keeps an image URL and the stream read from it; closing releases that stream if one was set.
 */
package com.drasavik.storydownloader;

import java.io.Closeable;
import java.io.InputStream;
import java.net.URL;

/**
 * Library internal: Firebase Messaging's ImageDownload: the image URL and the stream it is read
 * from.
 */
public class ImageRequest implements Closeable {
    public final URL url;
    /**
     * Volatile, so that a close on another thread sees the latest stream.
     */
    public volatile InputStream connectionStream;

    public ImageRequest(URL url) {
        this.url = url;
    }

    /** Closes closeable, adding a failure to close to cause when there is one. */
    public static void closeResource(Throwable cause, Closeable closeable) {
        // Any Throwable from close is caught, and with a null cause it is dropped without being
        // recorded.
        try {
            closeable.close();
        } catch (Throwable e) {
            if (cause != null) {
                cause.addSuppressed(e);
            }
        }
    }

    @Override
    public void close() {
        InputStream stream = connectionStream;
        if (stream != null) {
            closeResource(null, stream);
        }
    }
}
