/*
 * Runs the task on the given executor, on whichever thread that executor uses.
 */
package com.drasavik.storydownloader;

import java.util.concurrent.Executor;

/**
 * Library internal: OkHttp's TaskQueue.execute: runs a named task on an executor.
 */
public final class Tasks {
    public static void execute(Executor executor, String name, Runnable task) {
        executor.execute(task);
    }
}
