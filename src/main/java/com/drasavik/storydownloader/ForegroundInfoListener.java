/*
 * When run, completes the future of the WorkForegroundRunnable it holds, with null as the value.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: R8's merged WorkManager listener; kind 11 completes WorkForegroundRunnable's
 * own future once the foreground info arrived.
 */
public class ForegroundInfoListener implements Runnable {
    private final int kind;
    private final WorkForegroundRunnable owner;
    private final SettableFuture future;

    public ForegroundInfoListener(int kind, WorkForegroundRunnable owner, SettableFuture future) {
        this.kind = kind;
        this.owner = owner;
        this.future = future;
    }

    @Override
    public void run() {
        // The value set is always null, and it goes to owner.future.
        owner.future.set(null);
    }
}
