package com.drasavik.storydownloader;

/**
 * Stand-in for Firebase Performance's Clock (not served).
 */
public class TimeSource {
    public TimeSource(int kind) {
    }
}
