package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

/**
 * Stand-in for Google's datatransport Uploader. h(...) is the critical section that
 * schedules the next upload attempt of a backend; with no backend here it schedules nothing.
 * Served transport-runtime 2.1.0, tried, keeps Uploader's and WorkInitializer's called members
 * package-private (lambda$upload$0 and the like), and its own classes clash with these.
 */
public class Uploader {
    public static Object h(Uploader uploader, TransportContext transportContext, int attemptNumber) {
        return null;
    }
}
