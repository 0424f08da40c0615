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
    public String getMetadataFlag() {
        return "sessions_sampling_percentage";
    }

    @Override
    public String getRemoteConfigFlag() {
        return "fpr_vc_session_sampling_rate";
    }

    @Override
    public String getCacheKey() {
        return "com.google.firebase.perf.SessionSamplingRate";
    }
}
