package com.google.android.datatransport.runtime.scheduling.jobscheduling;

/**
 * Stand-in for Google's datatransport WorkInitializer (not served). b(w) is the runnable body that
 * schedules the pending uploads; with no transport backend here there is nothing to schedule.
 */
public class WorkInitializer {
    public static void b(WorkInitializer initializer) {
    }
}
