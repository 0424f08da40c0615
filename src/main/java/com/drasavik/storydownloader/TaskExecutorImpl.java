/*
 * Adds a main-thread executor: each runnable is posted to a Handler on the main looper and runs
 * there later, in the order it was posted.
 */
package com.drasavik.storydownloader;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Library internal: WorkManager's WorkManagerTaskExecutor: the main-thread executor trackers
 * notify on.
 */
public class TaskExecutorImpl extends TaskQueue {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Executor mainExecutor = mainHandler::post;
}
