/*
 * Declares how a list of certificates presented for a hostname is reduced to a path that ends at a
 * trusted root.
 */
package com.drasavik.storydownloader;

import java.security.cert.Certificate;
import java.util.List;

/**
 * Library internal: OkHttp's CertificateChainCleaner: the chain from a server's certificates to a
 * trusted root.
 */
public interface ChainCleaner {
    List<Certificate> clean(List<Certificate> chain, String hostname);
}
