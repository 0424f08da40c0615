/*
 * Pairs the socket sink with a mutable codec state that a fixed-length body writer updates.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: OkHttp's Http1ExchangeCodec as its known-length body sink uses it: the socket
 * sink and the codec state (3 = request body written).
 */
public class CompressionSinkHolder {
    public final DataSink sink;
    public int state;

    public CompressionSinkHolder(DataSink sink) {
        this.sink = sink;
    }
}
