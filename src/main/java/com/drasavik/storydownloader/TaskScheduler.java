/*
 * A single-method contract that turns a Clock into a ScheduledFuture.
 */
package com.drasavik.storydownloader;

import java.util.concurrent.ScheduledFuture;

public interface TaskScheduler {

    ScheduledFuture schedule(Clock block);
}
