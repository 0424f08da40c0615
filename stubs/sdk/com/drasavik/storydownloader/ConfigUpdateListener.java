package com.drasavik.storydownloader;

/**
 * Stand-in for Firebase Remote Config's ConfigUpdateListener (not served).
 */
public interface ConfigUpdateListener {
}
