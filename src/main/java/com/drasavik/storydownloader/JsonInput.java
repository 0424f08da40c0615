/*
 * An abstract reader that adapters drive: open an array, loop while hasNext, inspect peek, consume
 * nulls with nextNull, then close the array.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: gson's JsonReader as the project's copied adapters read it; peek gives the
 * token kind as a number (9 = NULL).
 */
public abstract class JsonInput {
    public abstract void beginArray();

    public abstract void endArray();

    public abstract boolean hasNext();

    public abstract int peek();

    public abstract void nextNull();
}
