/*
 * An abstract pull reader: callers open an array, read numbers with nextDouble and check peek
 * before closing it. Every call may throw ParseException.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: lottie's streaming JsonReader as its parsers read it, with peek() giving the
 * token kind as a number (1 = BEGIN_ARRAY, 7 = NUMBER, 9 = NULL).
 */
public abstract class JsonReader {
    public abstract int peek() throws ParseException;

    public abstract void beginArray() throws ParseException;

    public abstract void endArray() throws ParseException;

    public abstract double nextDouble() throws ParseException;
}
