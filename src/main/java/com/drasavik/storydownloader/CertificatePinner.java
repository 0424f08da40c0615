/*
 * Holds a set of pins and an optional chain cleaner, with value equality over both fields. DEFAULT
 * has an empty pin set and no cleaner.
 */
package com.drasavik.storydownloader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class CertificatePinner {
    public static final CertificatePinner DEFAULT;

    public final Set pins;
    public final ChainCleaner certificateChainCleaner;


    /**
     * With an empty pin set, as in DEFAULT, the loop body never runs and check returns without
     * calling the certificate supplier.
     */
    public final void check(String hostname, PeerCertificatesSupplier cleanedPeerCertificatesFn) {
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        Iterator iterator = this.pins.iterator();
        if (iterator.hasNext()) {
            PinChecks.checkPin(iterator.next());
            throw null;
        }
    }

    public CertificatePinner(Set pins, ChainCleaner certificateChainCleaner) {
        Intrinsics.checkNotNullParameter(pins, "pins");
        this.pins = pins;
        this.certificateChainCleaner = certificateChainCleaner;
    }

    /**
     * Equal only to another CertificatePinner whose pins and cleaner are both equal, the same
     * fields hashCode combines.
     */
    public final boolean equals(Object obj) {
        if (!(obj instanceof CertificatePinner)) {
            return false;
        }
        CertificatePinner certificatePinner = (CertificatePinner) obj;
        if (Intrinsics.areEqual(certificatePinner.pins, this.pins) && Intrinsics.areEqual(certificatePinner.certificateChainCleaner, this.certificateChainCleaner)) {
            return true;
        }
        return false;
    }

    /**
     * With an empty set (hash 0) and no cleaner this gives (0 + 1517) * 41 + 0 = 62197.
     */
    public final int hashCode() {
        int result = (this.pins.hashCode() + 1517) * 41;
        ChainCleaner chainCleaner = this.certificateChainCleaner;
        int cleanerHash = 0;
        if (chainCleaner != null) {
            cleanerHash = chainCleaner.hashCode();
        }
        return result + cleanerHash;
    }

    static {
        ArrayList pinList = new ArrayList();
        DEFAULT = new CertificatePinner(CollectionHelpers.toSet(pinList), null);
    }
}
