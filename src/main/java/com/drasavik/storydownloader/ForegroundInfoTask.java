/*
 * Completes a settable future with null when run.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: WorkForegroundRunnable's request for the worker's foreground info; the
 * project's worker gives none, so the future completes empty unless it was cancelled.
 */
public class ForegroundInfoTask implements Runnable {
    private final WorkForegroundRunnable owner;
    private final SettableFuture future;

    public ForegroundInfoTask(WorkForegroundRunnable owner, SettableFuture future) {
        this.owner = owner;
        this.future = future;
    }

    @Override
    public void run() {
        // A future that is already cancelled is left alone, so cancellation stays its outcome.
        if (!future.isCancelled()) {
            future.set(null);
        }
    }
}
