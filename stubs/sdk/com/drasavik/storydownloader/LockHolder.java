package com.drasavik.storydownloader;

/**
 * Stand-in for the lock OneSignal's session timing is guarded by.
 * Served OneSignal 5.1.20 and 4.8.12, tried, hold no class under the obfuscated names called here.
 */
public final class LockHolder {
    public static final Object lock = new Object();
}
