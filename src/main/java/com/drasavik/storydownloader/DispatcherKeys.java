/*
 * Hands out one shared key object: every mainKey call returns the same instance, so callers can
 * compare keys by identity.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: the context key of the main dispatcher.
 */
public final class DispatcherKeys {
    private static final ValueWrapper MAIN = new ValueWrapper() {
    };

    public static ValueWrapper mainKey() {
        return MAIN;
    }
}
