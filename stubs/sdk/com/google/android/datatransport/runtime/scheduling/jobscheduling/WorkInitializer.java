package com.google.android.datatransport.runtime.scheduling.jobscheduling;

/**
 * Stand-in for Google's datatransport WorkInitializer. b(w) is the runnable body that
 * schedules the pending uploads; with no transport backend here there is nothing to schedule.
 * Served transport-runtime 2.1.0, tried, keeps Uploader's and WorkInitializer's called members
 * package-private (lambda$upload$0 and the like), and its own classes clash with these.
 */
public class WorkInitializer {
    public static void b(WorkInitializer initializer) {
    }
}
