/*
 * Adds only handleEvent, a forwarder. The registry moves to the state the event leads to, so
 * ON_START brings it to STARTED and notifies observers.
 */
package com.drasavik.storydownloader;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * androidx LifecycleRegistry under the name LifecycleDialog and ProcessLifecycleTracker use, with
 * handleEvent as they call handleLifecycleEvent.
 */
public class LifecycleRegistrar extends LifecycleRegistry {

    public LifecycleRegistrar(LifecycleOwner provider) {
        super(provider);
    }

    public void handleEvent(Lifecycle.Event event) {
        handleLifecycleEvent(event);
    }
}
