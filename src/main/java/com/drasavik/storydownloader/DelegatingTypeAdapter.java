/*
 * ValueAdapter that forwards read and write to a delegate adapter assigned after construction.
 */
package com.drasavik.storydownloader;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public final class DelegatingTypeAdapter extends ValueAdapter {
    /**
     * Must be assigned before read or write is called, because both throw IllegalStateException
     * while it is null.
     */
    public ValueAdapter delegate;

    @Override
    public Object read(JsonInput in) throws JsonFormatException, MalformedURLException, UnknownHostException {
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.read(in);
    }

    @Override
    public void write(JsonOutput out, Object value) throws IOException {
        if (delegate == null) {
            throw new IllegalStateException();
        }
        delegate.write(out, value);
    }
}
