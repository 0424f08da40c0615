/*
 * Holds a WorkScheduler, a DelayedRunner and a HashMap for delayed work, which starts empty. On
 * class load the static block registers a logger tag under a fixed name; its result is not kept,
 * and TAG is 0.
 */
package com.drasavik.storydownloader;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final int TAG;
    public final WorkScheduler workScheduler;
    public final DelayedRunner runner;
    public final HashMap delayedWork;

    static {
        TAG = 0;
        WorkLogger.createTag("DelayedWorkTracker");
    }

    public DelayedWorkTracker(WorkScheduler workScheduler, DelayedRunner runner) {
        this.workScheduler = workScheduler;
        this.runner = runner;
        this.delayedWork = new HashMap();
    }
}
