/*
 * Holds a loaded result and two ordered sets of listeners waiting for it; notifySuccess passes a
 * value to each success listener in turn.
 */
package com.drasavik.storydownloader;

import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieResult;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Library internal: lottie's LottieTask (its fields are private in lottie), the result that
 * ClassWorkRunner kind 7 delivers to the success or failure listeners.
 */
public class LottieTarget {
    /**
     * Volatile, so a result written on one thread is seen by reads on another.
     */
    public volatile LottieResult result;
    /**
     * LinkedHashSet keeps registration order and ignores a listener added twice.
     */
    public final Set<LottieListener> successListeners = new LinkedHashSet<>();
    public final Set<LottieListener> failureListeners = new LinkedHashSet<>();

    public synchronized void notifySuccess(Object value) {
        // Iterates a copy, so a listener that adds or removes listeners while being called does
        // not break the loop; the whole pass holds this object's lock.
        for (LottieListener listener : new ArrayList<>(successListeners)) {
            listener.onResult(value);
        }
    }
}
