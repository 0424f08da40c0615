/*
 * createTag returns Logger.tagWithPrefix's result for the tag unchanged.
 */
package com.drasavik.storydownloader;

/**
 * WorkManager's Logger (the project's Logger) under the name DelayedWorkTracker uses.
 */
public class WorkLogger extends Logger {
    public static String createTag(String tag) {
        return tagWithPrefix(tag);
    }
}
