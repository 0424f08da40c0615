/*
 * Sends each command to the shared TaskExecutor, choosing its disk or main queue from the kind
 * given at construction.
 */
package com.drasavik.storydownloader;

import java.util.concurrent.Executor;

/**
 * Library internal: ArchTaskExecutor's two static executors merged by kind: 2 runs on the disk-IO
 * thread, any other kind on the main thread.
 */
public class IndexedExecutor implements Executor {
    private final int kind;

    public IndexedExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        // Only kind 2 goes to disk; every other value, including 0 and negative values, goes to
        // main.
        if (kind == 2) {
            TaskExecutor.getInstance().executeOnDisk(command);
        } else {
            TaskExecutor.getInstance().executeOnMain(command);
        }
    }
}
