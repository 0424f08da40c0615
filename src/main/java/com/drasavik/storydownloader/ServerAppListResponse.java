/*
 * Response body held fully in memory as a byte array; a null array means no body, giving length -1
 * and an empty string. close does nothing because no stream is held.
 */
package com.drasavik.storydownloader;

import java.io.Closeable;
import java.io.IOException;

/**
 * Library internal: OkHttp's ResponseBody as the project's copies read it: its bytes, as text,
 * and its length (-1 when unknown).
 */
public class ServerAppListResponse implements Closeable {
    private final byte[] bytes;

    public ServerAppListResponse(byte[] bytes) {
        this.bytes = bytes;
    }

    public long contentLength() {
        return bytes == null ? -1L : bytes.length;
    }

    public String string() throws IOException {
        // Bytes are always decoded as UTF-8, whatever charset a response may declare.
        return bytes == null ? "" : new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
    }

    @Override
    public void close() {
    }
}
