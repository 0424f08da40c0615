/*
 * Pairs a LiveData with one observer; each subclass decides through shouldBeActive when that
 * observer should receive values.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: LiveData's ObserverWrapper (private there): an observer of a LiveData, active
 * while shouldBeActive says so.
 */
public abstract class LifecycleStateHandler {
    public final androidx.lifecycle.LiveData owner;
    public final LiveDataObserver observer;

    public LifecycleStateHandler(androidx.lifecycle.LiveData owner, LiveDataObserver observer) {
        this.owner = owner;
        this.observer = observer;
    }

    public abstract boolean shouldBeActive();
}
