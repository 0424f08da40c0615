package com.onesignal;

import android.content.Context;

import com.drasavik.storydownloader.QueueCallback;

/**
 * Stand-in for OneSignal's remote-params request (obfuscated as com.onesignal.k; not served).
 * With no OneSignal backend here the request fails at once, and the callback gets its failure.
 */
public class k {
    public static void d(Context context, boolean firstTry, boolean retried, QueueCallback callback) {
        callback.complete(new java.io.IOException("No OneSignal backend"));
    }
}
