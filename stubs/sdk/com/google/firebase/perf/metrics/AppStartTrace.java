package com.google.firebase.perf.metrics;

/**
 * Stand-in for Firebase Performance's AppStartTrace (not served): the create time (obfuscated as
 * l) and the started-from-background flag (u).
 */
public class AppStartTrace {
    public Object l;
    public boolean u;
}
