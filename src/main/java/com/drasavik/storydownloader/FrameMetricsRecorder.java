/*
 * Records frame durations with androidx.core's FrameMetricsAggregator and returns its histograms
 * through getFrameArrays.
 */
package com.drasavik.storydownloader;

import androidx.core.app.FrameMetricsAggregator;

/**
 * Library internal: Firebase Performance's FrameMetricsRecorder over androidx.core's
 * FrameMetricsAggregator (metrics.getFrameArrays gives its frame-duration histograms).
 */
public class FrameMetricsRecorder {
    public final Metrics metrics = new Metrics();

    public static class Metrics extends FrameMetricsAggregator {
        public android.util.SparseIntArray[] getFrameArrays() {
            // Each array slot is one metric type, and each SparseIntArray maps a duration in
            // milliseconds to the number of frames that took that long.
            return getMetrics();
        }
    }
}
