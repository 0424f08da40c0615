/*
 * Keeps the WorkDatabase and TaskQueue passed to its constructor; TAG is the class name run
 * through Logger's tag prefix helper.
 */
package com.drasavik.storydownloader;


public final class WorkProgressUpdater implements ProgressUpdater {
    public static final String TAG = Logger.tagWithPrefix("WorkProgressUpdater");
    public final WorkDatabase workDatabase;
    public final TaskQueue progressTracker;

    public WorkProgressUpdater(WorkDatabase workDatabase, TaskQueue progressTracker) {
        this.workDatabase = workDatabase;
        this.progressTracker = progressTracker;
    }
}
