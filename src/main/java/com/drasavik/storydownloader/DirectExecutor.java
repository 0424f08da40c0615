/*
 * Runs each task synchronously on the caller's thread, so task exceptions reach the caller.
 */
package com.drasavik.storydownloader;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
