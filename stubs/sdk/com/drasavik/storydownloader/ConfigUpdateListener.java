package com.drasavik.storydownloader;

/**
 * Stand-in for Firebase Remote Config's ConfigUpdateListener (not served): told the keys that
 * changed.
 */
public interface ConfigUpdateListener {
    void onUpdate(java.util.Set<String> updatedKeys);
}
