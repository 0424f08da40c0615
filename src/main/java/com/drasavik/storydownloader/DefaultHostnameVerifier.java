package com.drasavik.storydownloader;

import org.conscrypt.ConscryptHostnameVerifier;

import java.security.cert.X509Certificate;

import javax.net.ssl.SSLSession;

/**
 * Has no state, so one shared INSTANCE serves every caller.
 */
public final class DefaultHostnameVerifier implements ConscryptHostnameVerifier {
    public static final DefaultHostnameVerifier INSTANCE = new DefaultHostnameVerifier();

    // OkHttp checks the host itself, so Conscrypt's own check accepts every host.
    @Override
    public boolean verify(X509Certificate[] certs, String hostname, SSLSession session) {
        return true;
    }
}
