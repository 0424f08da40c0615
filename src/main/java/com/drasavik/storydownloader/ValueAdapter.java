/*
 * Declares abstract read and write over the project's JsonInput and JsonOutput. read declares
 * MalformedURLException and UnknownHostException, so subclasses may throw those while reading.
 */
package com.drasavik.storydownloader;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

/**
 * Library internal: gson's TypeAdapter as the project's copied adapters extend it.
 */
public abstract class ValueAdapter {
    public abstract Object read(JsonInput in) throws MalformedURLException, UnknownHostException;

    public abstract void write(JsonOutput out, Object value) throws IOException;
}
