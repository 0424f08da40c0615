/*
 * Stops an executor in two stages: an orderly shutdown, a bounded wait, then a forced stop if any
 * tasks are still running.
 */
package com.drasavik.storydownloader;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Library internal: Crashlytics' shutdown hook for an executor: shut it down, wait up to 2 units
 * for its tasks, then stop what is left.
 */
public class ExecutorShutdownTask implements Runnable {
    private final String name;
    private final ExecutorService executor;
    private final TimeUnit unit;

    public ExecutorShutdownTask(String name, ExecutorService executor, TimeUnit unit) {
        this.name = name;
        this.executor = executor;
        this.unit = unit;
    }

    @Override
    public void run() {
        try {
            // New tasks are refused from here on, but queued and running tasks may still finish.
            executor.shutdown();
            // Waits at most 2 of the given unit, for example two seconds with TimeUnit.SECONDS;
            // false means tasks were still running when the wait ended.
            if (!executor.awaitTermination(2, unit)) {
                // Interrupts the running tasks and drops the ones still queued.
                executor.shutdownNow();
            }
        } catch (InterruptedException e) {
            // An interrupted wait also ends in a forced stop.
            executor.shutdownNow();
        }
    }
}
