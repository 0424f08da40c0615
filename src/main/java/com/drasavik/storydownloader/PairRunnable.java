/*
 * Runs one of two small actions, picked by kind, on two objects given at construction.
 */
package com.drasavik.storydownloader;

import android.app.Application;

/**
 * Library internal: the two runnables androidx.core's ActivityRecreator posts around a recreate
 * (ClassWorkRunner kind 3). Kind 2 hands the callbacks the token being recreated; kind 3
 * unregisters the callbacks from the application.
 */
final class PairRunnable implements Runnable {
    private final Object first;
    private final Object second;
    private final int kind;

    /**
     * What first and second are depends on kind: callbacks and a token for 2, an application and
     * callbacks otherwise.
     */
    PairRunnable(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 2 takes the unregister branch, so first must then be an Application
        // and second the RecreationCallbacks.
        if (kind == 2) {
            ((RecreationCallbacks) first).currentlyRecreatingToken = second;
        } else {
            ((Application) first).unregisterActivityLifecycleCallbacks((RecreationCallbacks) second);
        }
    }
}
