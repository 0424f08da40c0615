/*
 * A job's active flag is fixed at construction, and initParent records the parent and registers
 * this job as its child.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: kotlinx.coroutines' JobSupport, a job that may start active and attaches to
 * its parent.
 */
public abstract class JobBase {
    public final boolean active;
    public ParentJob parent;

    public JobBase(boolean active) {
        this.active = active;
    }

    public void initParent(ParentJob parent) {
        this.parent = parent;
        // A null parent is stored but nothing is attached, which leaves a root job.
        if (parent != null) {
            parent.attachChild(this);
        }
    }
}
