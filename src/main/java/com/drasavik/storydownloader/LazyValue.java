/*
 * Computes a value on first demand and then returns the cached result.
 */
package com.drasavik.storydownloader;

import kotlin.jvm.functions.Function0;

/**
 * Library internal: kotlin's synchronized lazy value: initializer runs once, on the first getValue.
 */
public final class LazyValue {
    private Function0 initializer;
    private Object value;

    public LazyValue(Function0 initializer) {
        this.initializer = initializer;
    }

    /**
     * Synchronized, so concurrent first calls run the initializer once. Clearing it marks the
     * value ready, even a null one; if invoke throws, it stays set and the next call retries.
     */
    public synchronized Object getValue() {
        if (initializer != null) {
            value = initializer.invoke();
            initializer = null;
        }
        return value;
    }
}
