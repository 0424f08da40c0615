/*
 * Holds a single mutable static int, zero until some code assigns it.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: a static flag BaseContextWrapper reads for its class initialisation.
 */
public final class ResourceFlags {
    public static int value;
}
