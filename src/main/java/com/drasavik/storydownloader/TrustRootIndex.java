/*
 * Implementations answer one lookup per certificate and return null, rather than throwing, when
 * nothing matches.
 */
package com.drasavik.storydownloader;

import java.security.cert.X509Certificate;

/**
 * Library internal: OkHttp's TrustRootIndex as CustomTrustRootIndex implements it: the trusted CA
 * certificate that issued and signed cert, or null.
 */
public interface TrustRootIndex {
    X509Certificate findByIssuerAndSignature(X509Certificate cert);
}
