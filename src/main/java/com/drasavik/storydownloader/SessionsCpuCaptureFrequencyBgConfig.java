/*
 * Gives the three lookup keys for the background CPU capture frequency, in milliseconds: a perf
 * key, a remote config key and a flag key. The shared instance field starts null and is not set
 * here.
 */
package com.drasavik.storydownloader;

public final class SessionsCpuCaptureFrequencyBgConfig extends ExceptionUtils {
    public static SessionsCpuCaptureFrequencyBgConfig instance;

    public SessionsCpuCaptureFrequencyBgConfig() {
        // Passes 0 to the ExceptionUtils constructor.
        super(0);
    }

    @Override
    public final String getPerfKey() {
        return "com.google.firebase.perf.SessionsCpuCaptureFrequencyBackgroundMs";
    }

    @Override
    public final String getConfigKey() {
        return "sessions_cpu_capture_frequency_bg_ms";
    }

    @Override
    public final String getFlagKey() {
        return "fpr_session_gauge_cpu_capture_frequency_bg_ms";
    }
}
