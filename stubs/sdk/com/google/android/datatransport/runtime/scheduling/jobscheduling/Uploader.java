package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

/**
 * Stand-in for Google's datatransport Uploader (not served). h(...) is the critical section that
 * schedules the next upload attempt of a backend; with no backend here it schedules nothing.
 */
public class Uploader {
    public static Object h(Uploader uploader, TransportContext transportContext, int attemptNumber) {
        return null;
    }
}
