/*
 * Declares the one call through which a child job is attached to its parent.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: kotlinx.coroutines' parent Job, to which a child job attaches.
 */
public interface ParentJob {
    void attachChild(JobBase child);
}
