/*
 * Formats an object's identity hash as hexadecimal text.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: kotlinx.coroutines' hexAddress, an object's identity hash in hex.
 */
public final class ObjectIdentity {
    public static String identityString(Object value) {
        // Uses the identity hash, not an overridden hashCode, and prints no leading zeros: 255
        // gives "ff".
        return Integer.toHexString(System.identityHashCode(value));
    }
}
