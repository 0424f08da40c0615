/*
 * The head stands for both its list and its job: getNodes and getJob each return this object.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: kotlinx.coroutines' LockFreeLinkedListHead as a job's handler list: the list
 * is its own nodes, and the job it belongs to.
 */
public abstract class LinkedListHead implements NodeList {
    public NodeList getNodes() {
        return this;
    }

    public Object getJob() {
        return this;
    }
}
