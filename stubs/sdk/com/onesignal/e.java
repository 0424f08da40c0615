package com.onesignal;

/**
 * Stand-in for OneSignal's outcome-events controller (obfuscated as com.onesignal.e; not served):
 * a count of cached events (d) against a limit (a); k sends them, which here drops them.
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
