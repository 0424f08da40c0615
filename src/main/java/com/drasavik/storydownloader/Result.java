/*
 * Single-element context keyed by a ValueWrapper: lookup and removal compare the key by identity,
 * folding hands this element to the operation, and combining is delegated to
 * KotlinHelpers.plusContext.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: kotlin's CoroutineContext.Element, a context of one element under its key
 * (Helpers.rejectNonNull accepts one only as null).
 */
public abstract class Result implements Chainable {
    public final ValueWrapper key;

    public Result(ValueWrapper key) {
        this.key = key;
    }

    @Override
    public Object applyWith(Object initial, Transform operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public Result mapTo(ValueWrapper valueMapper) {
        // Identity comparison: an equal but distinct key object does not match.
        return key == valueMapper ? this : null;
    }

    @Override
    public Chainable map(ValueWrapper valueMapper) {
        // Removing its own key leaves the empty context; any other key leaves this element
        // unchanged.
        return key == valueMapper ? EmptyContext.INSTANCE : this;
    }

    @Override
    public Chainable andThen(Chainable chainable) {
        return KotlinHelpers.plusContext(this, chainable);
    }
}
