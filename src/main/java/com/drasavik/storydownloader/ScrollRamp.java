/*
 * Time-based ramp state for auto-scrolling; valueAt reads only the start and stop times, stopValue
 * and both durations, and callers keep the remaining fields.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: androidx.core AutoScrollHelper's ClampedScroller, the ramp of one auto-scroll
 * (DispatchRunnable kind 3). valueAt rises to 0.5 over rampUpDuration after startTime and, once
 * stopped, moves from 1 - stopValue to 1 over rampDownDuration.
 */
public class ScrollRamp {
    /**
     * Long.MIN_VALUE means any currentTime counts as after the start until a real start is set; a
     * negative stopTime means not stopped.
     */
    public long startTime = Long.MIN_VALUE;
    public long stopTime = -1L;
    public long deltaTime;
    public float stopValue;
    public int rampUpDuration;
    public int rampDownDuration;
    public float targetVelocity;

    public float valueAt(long currentTime) {
        if (currentTime < startTime) {
            return 0.0f;
        }
        if (stopTime < 0 || currentTime < stopTime) {
            // E.g. rampUpDuration 500 with 250 ms since start gives 0.5 * 0.5 = 0.25; from 500 ms
            // on the clamp holds it at 0.5.
            return 0.5f * Math.min(1.0f, Math.max(0.0f, (currentTime - startTime) / (float) rampUpDuration));
        }
        // E.g. stopValue 0.4, rampDownDuration 200, 100 ms after stop: 0.6 + 0.4 * 0.5 = 0.8,
        // reaching 1 at 200 ms.
        return (1.0f - stopValue) + stopValue * Math.min(1.0f, Math.max(0.0f, (currentTime - stopTime) / (float) rampDownDuration));
    }
}
