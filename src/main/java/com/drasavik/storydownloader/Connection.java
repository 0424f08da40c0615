/*
 * Keeps the shared state of an HTTP/2 connection: its writer, listener, executor, peer settings,
 * open streams by id and ping counters. Recording a failure also drops every open stream.
 */
package com.drasavik.storydownloader;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Library internal: OkHttp's Http2Connection as the project's HTTP/2 copies use it: pings sent and
 * pongs received, the writer, the peer's settings, the open streams, and failing the connection.
 */
public class Connection {
    public final String name;
    public final FrameWriter writer;
    public final Http2ConnectionListener listener;
    public final Executor executor;
    /**
     * Keyed by stream id, in opening order; failConnection clears it under the instance lock.
     */
    public final Map<Integer, Stream> streams = new LinkedHashMap<>();
    public PeerSettings peerSettings = new PeerSettings();
    public long pingsSent;
    public long pongsReceived;
    public IOException failure;

    public Connection(String name, FrameWriter writer, Http2ConnectionListener listener, Executor executor) {
        this.name = name;
        this.writer = writer;
        this.listener = listener;
        this.executor = executor;
    }

    /**
     * Synchronized so the failure and the stream purge happen together. A null cause becomes a
     * generic IOException, so failure is never null afterwards.
     */
    public synchronized void failConnection(IOException e) {
        failure = e != null ? e : new IOException("connection failed");
        streams.clear();
    }

    public void handleError(IOException e) {
        failConnection(e);
    }
}
