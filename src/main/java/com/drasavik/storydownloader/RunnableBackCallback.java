/*
 * Adapts a Runnable to the platform's OnBackInvokedCallback: each back invocation delivered here
 * runs the stored runnable once, synchronously.
 */
package com.drasavik.storydownloader;

import android.window.OnBackInvokedCallback;

/**
 * Library internal: androidx.activity's back callback that runs a Runnable (API 33 and up).
 */
public class RunnableBackCallback implements OnBackInvokedCallback {
    private final Runnable runnable;
    private final int kind;

    public RunnableBackCallback(Runnable runnable, int kind) {
        this.runnable = runnable;
        this.kind = kind;
    }

    @Override
    public void onBackInvoked() {
        runnable.run();
    }
}
