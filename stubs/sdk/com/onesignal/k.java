package com.onesignal;

import android.content.Context;

import com.drasavik.storydownloader.QueueCallback;

/**
 * Stand-in for OneSignal's remote-params request (obfuscated as com.onesignal.k).
 * With no OneSignal backend here the request fails at once, and the callback gets its failure.
 * Served OneSignal 5.1.20 and 4.8.12, tried, hold no class under the obfuscated names called here.
 */
public class k {
    public static void d(Context context, boolean firstTry, boolean retried, QueueCallback callback) {
        callback.complete(new java.io.IOException("No OneSignal backend"));
    }
}
