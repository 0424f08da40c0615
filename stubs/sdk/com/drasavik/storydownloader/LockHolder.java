package com.drasavik.storydownloader;

/**
 * Stand-in for the lock OneSignal's session timing is guarded by (not served).
 */
public final class LockHolder {
    public static final Object lock = new Object();
}
