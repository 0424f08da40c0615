/*
 * The writing counterpart of JsonInput: arrays are opened and closed around their values, and
 * nullValue writes a JSON null. Each call may throw IOException.
 */
package com.drasavik.storydownloader;

import java.io.IOException;

/**
 * Library internal: gson's JsonWriter as the project's copied adapters write to it.
 */
public abstract class JsonOutput {
    public abstract void beginArray() throws IOException;

    public abstract void endArray() throws IOException;

    public abstract void nullValue() throws IOException;
}
