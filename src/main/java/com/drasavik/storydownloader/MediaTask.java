/*
 * Runs one of two background jobs as a Callable, picked by kind: 0 maintains an ImageCache, and
 * any other value downloads and decodes the image of an ImageRequest. The download opens the
 * request's URL and records the raw connection stream on the request. It then decodes a Bitmap
 * from a wrapped stream and closes the wrapped stream before the raw one. Failures are logged
 * under the FirebaseMessaging tag and rethrown. call passes every throwable through sneakyThrow,
 * so checked exceptions leave it unchanged and unwrapped.
 */
package com.drasavik.storydownloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.google.android.gms.internal.firebase_messaging.zzj;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

public final class MediaTask implements Callable {
    public final int kind;
    public final Closeable target;

    @Override
    public final Object call() throws IOException {
        try {
            switch (this.kind) {
                case 0:
                    ImageCache imageCache = (ImageCache) this.target;
                    // Holding the cache's lock makes the trim, the rebuild check and the opCount
                    // reset one step against other code locking the same cache. Nothing is done
                    // while writer is null.
                    synchronized (imageCache) {
                        if (imageCache.writer != null) {
                            imageCache.trimToSize();
                            if (imageCache.needsRebuild()) {
                                imageCache.rebuild();
                                imageCache.opCount = 0;
                            }
                        }
                    }
                    return null;
                default:
                    ImageRequest imageRequest = (ImageRequest) this.target;
                    try {
                        InputStream inputStream = imageRequest.url.openConnection().getInputStream();
                        Bitmap bitmapDecodeStream;
                        try {
                            InputStream boundedStream = zzj.zza(inputStream, 1048576L);
                            try {
                                // The raw stream is stored on the request before decoding starts,
                                // so the request holds it for the whole decode.
                                imageRequest.connectionStream = inputStream;
                                bitmapDecodeStream = BitmapFactory.decodeStream(boundedStream);
                                // A null Bitmap means the bytes could not be decoded. The
                                // IOException thrown here passes through both catch blocks below,
                                // which close the streams, and then reaches the IOException
                                // handler. So an undecodable image logs a decode warning and then
                                // a download warning.
                                if (bitmapDecodeStream == null) {
                                    String strValueOf2 = String.valueOf(imageRequest.url);
                                    // Capacity 24 is the exact length of the fixed prefix, so the
                                    // builder never has to grow; the 26 used further down matches
                                    // its prefix the same way.
                                    StringBuilder sb2 = new StringBuilder(strValueOf2.length() + 24);
                                    sb2.append("Failed to decode image: ");
                                    sb2.append(strValueOf2);
                                    String string = sb2.toString();
                                    Log.w("FirebaseMessaging", string);
                                    throw new IOException(string);
                                }
                            } catch (Throwable th) {
                                ImageRequest.closeResource(th, boundedStream);
                                throw th;
                            }
                            ImageRequest.closeResource(null, boundedStream);
                        } catch (Throwable th5) {
                            if (inputStream != null) {
                                ImageRequest.closeResource(th5, inputStream);
                            }
                            throw th5;
                        }
                        // On success the raw stream is closed only after the wrapped stream, inner
                        // before outer.
                        if (inputStream != null) {
                            ImageRequest.closeResource(null, inputStream);
                        }
                        return bitmapDecodeStream;
                    } catch (IOException e2) {
                        String strValueOf4 = String.valueOf(imageRequest.url);
                        StringBuilder sb4 = new StringBuilder(strValueOf4.length() + 26);
                        sb4.append("Failed to download image: ");
                        sb4.append(strValueOf4);
                        Log.w("FirebaseMessaging", sb4.toString());
                        throw e2;
                    }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * The unchecked cast to the type parameter lets a checked throwable leave call without being
     * declared or wrapped. This method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }

    public MediaTask(Closeable target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
