package com.google.android.datatransport.runtime.synchronization;

/**
 * Stand-in for Google's datatransport SynchronizationGuard: only the critical-section
 * callback the project implements.
 * Served transport-runtime 2.1.0, tried, keeps Uploader's and WorkInitializer's called members
 * package-private (lambda$upload$0 and the like), and its own classes clash with these.
 */
public interface SynchronizationGuard {
    interface CriticalSection {
        Object execute();
    }
}
