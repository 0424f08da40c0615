/*
 * Declares the pull-style reading steps that parsers such as LottieJsonUtils.jsonToPoint drive one
 * token at a time, each able to fail with LottieJsonException.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: lottie's JsonReader (the served one answers peek with an enum, so this stands
 * in): peekToken (token kind as a number), nextDouble, hasNext, skipValue, beginArray and endArray.
 */
public abstract class LottieJsonReader {
    /**
     * Reports the kind of the next token as a number without consuming it.
     */
    public abstract int peekToken() throws LottieJsonException;

    public abstract double nextDouble() throws LottieJsonException;

    public abstract boolean hasNext() throws LottieJsonException;

    public abstract void skipValue() throws LottieJsonException;

    public abstract void beginArray() throws LottieJsonException;

    public abstract void endArray() throws LottieJsonException;
}
