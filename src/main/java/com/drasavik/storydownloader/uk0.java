package com.drasavik.storydownloader;

/**
 * Library internal: OkHttp's Handshake under its obfuscated name (uk0), the TLS handshake of a
 * response.
 */
public class uk0 {
    public final TlsHandshake handshake;

    public uk0(TlsHandshake handshake) {
        this.handshake = handshake;
    }
}
