/*
 * Runs delayed tasks on one shared daemon thread, so tasks run one at a time and the thread never
 * keeps the process alive.
 */
package com.drasavik.storydownloader;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Library internal: kotlinx.coroutines' DefaultExecutor: the shared thread that runs delayed tasks
 * when they are due.
 */
public final class SharedExecutor {
    public static final SharedExecutor instance = new SharedExecutor();
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "kotlinx.coroutines.DefaultExecutor");
        thread.setDaemon(true);
        return thread;
    });

    public void schedule(long timeMillis, DelayedTask task) {
        // timeMillis is a wall-clock time, not a delay: a task due at now plus 500 waits 500 ms,
        // and a past time clamps to 0 and runs at once.
        executor.schedule(task, Math.max(0L, timeMillis - System.currentTimeMillis()), TimeUnit.MILLISECONDS);
    }
}
