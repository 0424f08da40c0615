/*
 * Exposes one shared IdentityNaming instance as a constant for callers.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: gson's FieldNamingPolicy constants the project uses.
 */
public final class NamingPolicy {
    public static final IdentityNaming IDENTITY = new IdentityNaming();
}
