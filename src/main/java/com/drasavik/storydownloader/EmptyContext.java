package com.drasavik.storydownloader;

import java.io.Serializable;

/**
 * Library internal: kotlin's EmptyCoroutineContext: no elements.
 */
public final class EmptyContext implements Chainable, Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public Chainable J(Chainable chainable) {
        return chainable;
    }

    @Override
    public Object B(Object initial, Transform transform) {
        return initial;
    }

    @Override
    public Result O(ValueWrapper valueMapper) {
        return null;
    }

    @Override
    public Chainable j(ValueWrapper valueMapper) {
        return this;
    }
}
