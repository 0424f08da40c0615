/*
 * Holds the connection fields an exchange reads, defaulting to HTTP/1.1 with no multiplexed
 * connection.
 */
package com.drasavik.storydownloader;

import okhttp3.Protocol;

/**
 * Library internal: OkHttp's RealConnection as an exchange reads it: its protocol, its HTTP/2
 * connection (null for HTTP/1) and whether it takes new exchanges.
 */
public class RealConnection {
    public Protocol protocol = Protocol.HTTP_1_1;
    public Connection multiplexedConnection;
    public boolean noNewExchanges;

    /**
     * Nothing here sets the flag back to false once it is raised.
     */
    public void noNewExchanges() {
        noNewExchanges = true;
    }
}
