package com.onesignal;

/**
 * Stand-in for OneSignal's outcome-events controller (obfuscated as com.onesignal.e):
 * a count of cached events (d) against a limit (a); k sends them, which here drops them.
 * Served OneSignal 5.1.20 and 4.8.12, tried, hold no class under the obfuscated names called here.
 */
public class e {
    public int a = 10;
    private int cached;

    public int d() {
        return cached;
    }

    public void k() {
        cached = 0;
    }
}
