/*
 * Runs blocks on the thread of a given Handler by posting them to its queue.
 */
package com.drasavik.storydownloader;

import android.os.Handler;

/**
 * Library internal: kotlinx-coroutines-android's HandlerContext: a dispatcher over the main
 * thread's handler.
 */
public class MainHandlerWrapper {
    public final Handler handler;

    public MainHandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    public void dispatch(Runnable block) {
        // The block is always queued, never run inline, even when dispatch is called on that
        // thread; post's result is ignored.
        handler.post(block);
    }
}
