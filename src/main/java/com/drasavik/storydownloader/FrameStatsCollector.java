/*
 * Sums a per-activity frame histogram into total, slow and frozen frame counts. collectFrameStats
 * reads the first SparseIntArray from the recorder's metrics, treating each key as a frame
 * duration and each value as a number of frames, and returns the sums wrapped in an Optional. When
 * isListening is false or no histogram is available, it logs at debug level and returns an empty
 * Optional. Nothing in this class sets isListening to true.
 */
package com.drasavik.storydownloader;

import android.app.Activity;
import android.util.SparseIntArray;

import java.util.HashMap;
import java.util.Map;

public final class FrameStatsCollector {
    public static final TraceLogger LOGGER = TraceLogger.getInstance();
    public final Map activeTracesMap;
    public final Activity activity;
    public final FrameMetricsRecorder recorder;
    public boolean isListening;

    public FrameStatsCollector(Activity activity) {
        FrameMetricsRecorder frameMetricsRecorder = new FrameMetricsRecorder();
        HashMap activeTracesMap = new HashMap<>();
        this.isListening = false;
        this.activity = activity;
        this.recorder = frameMetricsRecorder;
        this.activeTracesMap = activeTracesMap;
    }

    public final Optional collectFrameStats() {
        TraceLogger traceLogger = LOGGER;
        if (!this.isListening) {
            traceLogger.debug();
            return new Optional();
        }
        SparseIntArray[] frameArrays = this.recorder.metrics.getFrameArrays();
        if (frameArrays == null) {
            traceLogger.debug();
            return new Optional();
        }
        // Only the array at index 0 is read, and any other arrays are ignored.
        SparseIntArray sparseIntArray = frameArrays[0];
        if (sparseIntArray == null) {
            traceLogger.debug();
            return new Optional();
        }
        int totalFrames = 0;
        int frozenFrames = 0;
        int slowFrames = 0;
        // A frame over 700 counts as both frozen and slow. For example, entries {10:50, 20:5,
        // 800:1} give total 56, slow 6 and frozen 1.
        for (int index = 0; index < sparseIntArray.size(); index++) {
            int durationMs = sparseIntArray.keyAt(index);
            int frameCount = sparseIntArray.valueAt(index);
            totalFrames += frameCount;
            if (durationMs > 700) {
                frozenFrames += frameCount;
            }
            if (durationMs > 16) {
                slowFrames += frameCount;
            }
        }
        // FrameCounts takes the values in the order total, slow, frozen, which differs from the
        // order of the locals above.
        FrameCounts frameCounts = new FrameCounts(totalFrames, slowFrames, frozenFrames);
        return new Optional(frameCounts);
    }
}
