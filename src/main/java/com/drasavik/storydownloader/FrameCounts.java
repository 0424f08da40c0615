/*
 * Holds three frame counts, total, slow and frozen, all set at construction and never changed.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: Firebase Performance's PerfFrameMetrics: total, slow and frozen frames.
 */
public final class FrameCounts {
    public final int totalFrames;
    public final int slowFrames;
    public final int frozenFrames;

    public FrameCounts(int totalFrames, int slowFrames, int frozenFrames) {
        this.totalFrames = totalFrames;
        this.slowFrames = slowFrames;
        this.frozenFrames = frozenFrames;
    }
}
