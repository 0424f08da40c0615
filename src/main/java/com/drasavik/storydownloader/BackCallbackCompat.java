/*
 * Wraps the platform back-callback dispatcher so callers can hold the dispatcher and callback as
 * plain Objects; each cast throws ClassCastException for another type.
 */
package com.drasavik.storydownloader;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackCallbackCompat {
    public static void registerBackCallback(Object dispatcher, int priority, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(priority, (OnBackInvokedCallback) callback);
    }

    public static void unregisterBackCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }

    public static OnBackInvokedCallback createBackCallback(final Runnable runnable) {
        // A null runnable fails here at creation rather than later when back is pressed.
        Objects.requireNonNull(runnable);
        return new RunnableBackCallback(runnable,0);
    }
}
