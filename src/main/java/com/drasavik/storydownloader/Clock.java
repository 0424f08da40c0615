package com.drasavik.storydownloader;

/**
 * Library internal: the scheduling block WorkTimer keeps and TaskScheduler schedules; the code
 * calls none of its members.
 */
public interface Clock {
}
