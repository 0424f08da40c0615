package com.google.android.datatransport.runtime.synchronization;

/**
 * Stand-in for Google's datatransport SynchronizationGuard (not served): only the critical-section
 * callback the project implements.
 */
public interface SynchronizationGuard {
    interface CriticalSection {
        Object execute();
    }
}
