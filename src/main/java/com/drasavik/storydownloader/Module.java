package com.drasavik.storydownloader;

/**
 * Library internal: a module a library finds through ServiceLoader (Helpers.serviceIterator
 * yields the one it has).
 */
public interface Module {
}
