package com.drasavik.storydownloader;

/**
 * Stand-in for Firebase Performance's SessionsSamplingRate configuration flag (not served).
 */
public final class SessionSamplingRateFlag extends ConfigFlag {
    public static SessionSamplingRateFlag instance;

    public SessionSamplingRateFlag() {
        super(0);
    }

    @Override
    public String getCacheKey() {
        return "com.google.firebase.perf.SessionSamplingRate";
    }
}
