/*
 * Maps one object to another, with neither side typed.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: a function the AppLovin ExoPlayer copy maps values with.
 */
public interface ExtractorSource {
    Object apply(Object value);
}
