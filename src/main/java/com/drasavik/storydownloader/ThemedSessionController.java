/*
 * Job that calls the base constructor with true and then attaches itself to the given parent job.
 */
package com.drasavik.storydownloader;

public final class ThemedSessionController extends JobBase implements BaseEvent {
    public ThemedSessionController(final ParentJob parentJob) {
        super(true);
        this.initParent(parentJob);
    }
}
