/*
 * Hands out the certificate list only when get is called, not when the supplier is created.
 */
package com.drasavik.storydownloader;

import java.security.cert.Certificate;
import java.util.List;

/**
 * Library internal: the deferred peer certificates CertificatePinner.check is given.
 */
public interface PeerCertificatesSupplier {
    List<Certificate> get();
}
