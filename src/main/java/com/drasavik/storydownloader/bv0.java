package com.drasavik.storydownloader;

/**
 * Library internal: lottie's JsonReader under its obfuscated name (bv0): c0 = peek (token kind as
 * a number), Z = nextDouble, J = hasNext, g0 = skipValue, beginArray and endArray.
 */
public abstract class bv0 {
    public abstract int c0() throws uu0;

    public abstract double Z() throws uu0;

    public abstract boolean J() throws uu0;

    public abstract void g0() throws uu0;

    public abstract void beginArray() throws uu0;

    public abstract void endArray() throws uu0;
}
