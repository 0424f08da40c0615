/*
 * Lists what a codec does for an exchange: writes a request's headers, flushes and finishes the
 * request, and names the connection it writes on, which Exchange.connection returns.
 */
package com.drasavik.storydownloader;

import java.io.IOException;

/**
 * Library internal: OkHttp's ExchangeCodec: writes a request's headers, flushes and finishes the
 * request, on its connection.
 */
public interface ExchangeCodec {
    void writeRequestHeaders(Request request) throws IOException;

    void flushRequest() throws IOException;

    void finishRequest() throws IOException;

    RealConnection connection();
}
