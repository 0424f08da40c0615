/*
 * checkPin accepts any argument, null included, and does nothing.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: the cast R8 left where CertificatePinner took its first pin; any value passes.
 */
public final class PinChecks {
    public static void checkPin(Object pin) {
    }
}
