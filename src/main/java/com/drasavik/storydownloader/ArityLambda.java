package com.drasavik.storydownloader;

/**
 * kotlin's Lambda (a function object of a given arity) under the name CollectionStringMapper
 * extends.
 */
public abstract class ArityLambda extends kotlin.jvm.internal.Lambda {
    public ArityLambda(int arity) {
        super(arity);
    }
}
