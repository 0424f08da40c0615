package com.drasavik.storydownloader;

/**
 * Library internal: kotlinx.coroutines' NodeList (obfuscated as ea1), the list of a job's
 * handlers.
 */
public interface ea1 {
}
