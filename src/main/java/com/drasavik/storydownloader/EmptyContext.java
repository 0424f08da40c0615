/*
 * A singleton empty chain. andThen returns the other chain unchanged, and applyWith returns the
 * initial value without calling transform. mapTo finds nothing and returns null, and map returns
 * this same instance.
 */
package com.drasavik.storydownloader;

import java.io.Serializable;

/**
 * Library internal: kotlin's EmptyCoroutineContext: no elements.
 */
public final class EmptyContext implements Chainable, Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public Chainable andThen(Chainable chainable) {
        return chainable;
    }

    @Override
    public Object applyWith(Object initial, Transform transform) {
        return initial;
    }

    @Override
    public Result mapTo(ValueWrapper valueMapper) {
        return null;
    }

    @Override
    public Chainable map(ValueWrapper valueMapper) {
        return this;
    }
}
