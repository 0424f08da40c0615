/*
 * Pushes a tracker's current value to a list of listeners when run.
 */
package com.drasavik.storydownloader;

import java.util.List;

/**
 * Library internal: R8's merged WorkManager runnable; kind 5 tells each listener of a snapshot the
 * tracker's current state.
 */
public class ConstraintChangeNotifier implements Runnable {
    private final int kind;
    private final List listeners;
    private final ObservableTracker tracker;

    public ConstraintChangeNotifier(int kind, List listeners, ObservableTracker tracker) {
        this.kind = kind;
        this.listeners = listeners;
        this.tracker = tracker;
    }

    @Override
    public void run() {
        // Reads tracker.value afresh for each listener, so a change during the loop reaches only
        // later listeners. An element that is not a TrackerListener throws ClassCastException and
        // ends the loop.
        for (Object listener : listeners) {
            ((TrackerListener) listener).onConstraintChanged(tracker.value);
        }
    }
}
