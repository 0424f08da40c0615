/*
 * Holds one id and one listener, both final, so every run reports the same id. Running it twice
 * reports twice, and nothing here cancels it.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: WorkManager WorkTimer's timeout runnable for one work spec: when it fires, the
 * listener hears the time limit was exceeded.
 */
public class WorkTimerRunnable implements Runnable {
    public interface TimeLimitExceededListener {
        void onTimeLimitExceeded(WorkSpecId id);
    }

    private final WorkSpecId id;
    private final TimeLimitExceededListener listener;

    public WorkTimerRunnable(WorkSpecId id, TimeLimitExceededListener listener) {
        this.id = id;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onTimeLimitExceeded(id);
    }
}
