/*
 * Holds a callable's name, signature, owning class, receiver and top-level flag, and rebuilds the
 * owning declaration container on request.
 */
package com.drasavik.storydownloader;

import java.io.Serializable;

public abstract class CallableReference implements CallableElement, Serializable {
    private final String name;
    protected final Object receiver;
    /**
     * Transient, so serialization skips it and a deserialized instance starts with it null.
     */
    public transient CallableElement reflected;
    private final String signature;
    private final boolean isTopLevel;
    private final Class owner;


    /**
     * A null owner gives null; a top-level owner is wrapped in a new PackageContainer on each
     * call, otherwise ReflectionSupport supplies the class object.
     */
    public final DeclarationContainer getOwner() {
        Class ownerClass = this.owner;
        if (ownerClass == null) {
            return null;
        }
        if (this.isTopLevel) {
            return new PackageContainer(ownerClass);
        }
        return ReflectionSupport.getOrCreateClass(ownerClass);
    }


    public CallableReference(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    public final String getName() {
        return this.name;
    }

    public final String getSignature() {
        return this.signature;
    }
}
