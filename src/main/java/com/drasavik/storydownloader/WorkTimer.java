/*
 * Keeps per-WorkSpecId runnables and timeouts in two maps guarded by one shared lock. stopTimer
 * removes the timeout only when a runnable was registered for that id.
 */
package com.drasavik.storydownloader;

import java.util.HashMap;
import java.util.Objects;

public final class WorkTimer {
    public final Clock clock;
    public final Object lock;
    public final HashMap runnables;
    public final HashMap timeouts;

    static {
        Logger.tagWithPrefix("WorkTimer");
    }

    public WorkTimer(Clock clock) {
        this.runnables = new HashMap();
        this.timeouts = new HashMap();
        this.lock = new Object();
        this.clock = clock;
    }

    public final void stopTimer(WorkSpecId workSpecId) {
        synchronized (this.lock) {
            // The lock keeps both removals atomic with respect to other holders of the same lock.
            if (((WorkTimerRunnable) this.runnables.remove(workSpecId)) != null) {
                Logger logger = Logger.getInstance();
                Objects.toString(workSpecId);
                logger.getClass();
                this.timeouts.remove(workSpecId);
            }
        }
    }
}
