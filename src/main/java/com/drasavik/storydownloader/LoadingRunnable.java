/*
 * Reschedules itself on the shared handler after every run.
 */
package com.drasavik.storydownloader;

/**
 * The splash's load timer: posted when the ads config is requested, it counts the seconds the
 * request takes into AdsConfig.loadTimeStamp (the suffix of the load events) until
 * AdsConfig.cancelSplashTimer removes it.
 */
public final class LoadingRunnable implements Runnable {
    public final int stepSeconds;
    /**
     * Starts at -1 so that the first run reports 0.
     */
    private int ticks = -1;

    public LoadingRunnable(int stepSeconds) {
        this.stepSeconds = stepSeconds;
    }

    @Override
    public final void run() {
        ticks++;
        // With stepSeconds 2, the runs write 0, 2, 4 and so on, each posted two seconds after the
        // last.
        AdsConfig.loadTimeStamp = ticks * stepSeconds;
        AdsConfig.mainHandler.postDelayed(this, stepSeconds * 1000L);
    }
}
