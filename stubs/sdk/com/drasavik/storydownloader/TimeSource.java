package com.drasavik.storydownloader;

/**
 * Stand-in for Firebase Performance's Clock (not served), by R8 kind.
 */
public class TimeSource {
    public final int kind;

    public TimeSource(int kind) {
        this.kind = kind;
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
