/*
 * One lookup from a certificate to its issuer among the trusted CAs, returning null when none
 * matches.
 */
package com.drasavik.storydownloader;

import java.security.cert.X509Certificate;

/**
 * Library internal: OkHttp's TrustRootIndex as CaCertificateIndex implements it: the trusted CA
 * certificate that issued cert, or null.
 */
public interface TrustRootFinder {
    X509Certificate findIssuerCertificate(X509Certificate cert);
}
