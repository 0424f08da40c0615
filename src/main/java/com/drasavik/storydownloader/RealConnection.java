package com.drasavik.storydownloader;

/**
 * Library internal: OkHttp's RealConnection as an exchange reads it: its protocol, its HTTP/2
 * connection (null for HTTP/1) and whether it takes new exchanges.
 */
public class RealConnection {
    public cl1 protocol = new cl1("http/1.1");
    public Connection multiplexedConnection;
    public boolean noNewExchanges;

    public void noNewExchanges() {
        noNewExchanges = true;
    }
}
