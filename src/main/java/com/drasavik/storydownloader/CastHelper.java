/*
 * Provides a type check that accepts any object, null included, and has no effect.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: the R8 cast check left where a library lambda cast its argument
 * (DispatchRunnable kinds 6 and 13). Any object passes.
 */
public class CastHelper {
    public static void checkType(Object value) {
    }
}
