/*
 * Holds a delegate adapter, typed as Object, together with the declared Type it was made for. Both
 * are fixed at construction.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: gson's TypeAdapterRuntimeTypeWrapper (package-private in gson): the adapter
 * of a field's declared type, to be swapped for the value's runtime type when writing.
 */
public class TypeAdapterRuntimeTypeWrapper {
    public final Object delegate;
    public final java.lang.reflect.Type type;

    public TypeAdapterRuntimeTypeWrapper(Object delegate, java.lang.reflect.Type type) {
        this.delegate = delegate;
        this.type = type;
    }
}
