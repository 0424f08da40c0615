package com.drasavik.storydownloader;

/**
 * One abstract method, so a lambda can implement it.
 */
public interface BooleanListener {

    /**
     * Receives a boolean value.
     */
    void onToggle(boolean newValue);
}
