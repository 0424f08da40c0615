/*
 * Wraps a single TlsHandshake, set once at construction and exposed as a final field.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: OkHttp's Handshake, the TLS handshake of a response.
 */
public class Handshake {
    public final TlsHandshake handshake;

    public Handshake(TlsHandshake handshake) {
        this.handshake = handshake;
    }
}
