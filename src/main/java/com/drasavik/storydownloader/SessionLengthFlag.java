/*
 * Names the three keys for one Firebase Performance setting, the maximum session length in
 * minutes: a cache key, an app metadata key and a remote config key.
 */
package com.drasavik.storydownloader;

public final class SessionLengthFlag extends ExceptionUtils {

    public static SessionLengthFlag instance;

    public SessionLengthFlag() {
        super(0);
    }

    @Override // com.drasavik.storydownloader.ExceptionUtils
    public final String getCacheKey() {
        return "com.google.firebase.perf.SessionsMaxDurationMinutes";
    }

    @Override // com.drasavik.storydownloader.ExceptionUtils
    public final String getMetadataKey() {
        return "sessions_max_length_minutes";
    }

    @Override // com.drasavik.storydownloader.ExceptionUtils
    public final String getRemoteConfigKey() {
        return "fpr_session_max_duration_min";
    }
}
