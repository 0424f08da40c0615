/*
 * Indexes CA certificates by subject name, each name mapping to an insertion-ordered set. To find
 * an issuer, it looks up the certificate's issuer name and checks the signature against each
 * candidate's public key. Two indexes are equal when their maps hold the same entries.
 */
package com.drasavik.storydownloader;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CaCertificateIndex implements TrustRootFinder {
public final LinkedHashMap subjectToCerts;

    public CaCertificateIndex(X509Certificate... caCerts) {
        i90.h(caCerts, "caCerts");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Certificates with the same subject share one set, so distinct keys under one name are
        // all kept while equal duplicates collapse.
        for (X509Certificate x509Certificate : caCerts) {
            X500Principal subject = x509Certificate.getSubjectX500Principal();
            i90.g(subject, "caCert.subjectX500Principal");
            Object obj = linkedHashMap.get(subject);
            if (obj == null) {
                obj = new LinkedHashSet();
                linkedHashMap.put(subject, obj);
            }
            ((Set) obj).add(x509Certificate);
        }
        this.subjectToCerts = linkedHashMap;
    }

    // Returns the CA certificate named as the issuer whose public key verifies the given certificate.
    @Override
    public final X509Certificate findIssuerCertificate(X509Certificate cert) {
        i90.h(cert, "cert");
        X500Principal subject = cert.getIssuerX500Principal();
        Set set = (Set) this.subjectToCerts.get(subject);
        if (set == null) {
            return null;
        }
        // Candidates are tried in insertion order and the first key that verifies wins. Any
        // exception from verify, such as a bad signature or unsupported algorithm, rules that
        // candidate out, and null means none matched.
        for (Object obj : set) {
            boolean isPresent;
            try {
                cert.verify(((X509Certificate) obj).getPublicKey());
                isPresent = true;
            } catch (Exception ex) {
                isPresent = false;
            }
            if (isPresent) {
                return (X509Certificate) obj;
            }
        }
        return null;
    }
    @Override
    public final boolean equals(Object other) {
        return other == this || (other instanceof CaCertificateIndex && i90.b(((CaCertificateIndex) other).subjectToCerts, this.subjectToCerts));
    }
    @Override
    public final int hashCode() {
        return this.subjectToCerts.hashCode();
    }
}
