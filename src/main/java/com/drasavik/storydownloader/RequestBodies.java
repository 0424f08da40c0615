/*
 * Abstract request body: subclasses write their bytes to a StreamSource sink, and isDuplex stays
 * false unless a subclass overrides it.
 */
package com.drasavik.storydownloader;

import java.io.IOException;

/**
 * Library internal: OkHttp's RequestBody as the project's HTTP/1 copies use it: whether it is
 * duplex, and writing it to a sink.
 */
public abstract class RequestBodies {
    public boolean isDuplex() {
        return false;
    }

    public abstract void writeTo(StreamSource sink) throws IOException;
}
