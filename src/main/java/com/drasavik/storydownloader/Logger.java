/*
 * Turns a tag into a prefixed log tag of at most 23 characters, and hands out one Logger made when
 * the class loads; getInstance and get return that same object.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: WorkManager's Logger (androidx.work is not in the build): tags prefixed with
 * "WM-" and cut to 23 characters, and one shared logger.
 */
public class Logger {
    private static final Logger INSTANCE = new Logger();

    public static String tagWithPrefix(String tag) {
        String prefixed = "WM-" + tag;
        // "NetworkStateTracker" becomes "WM-NetworkStateTracker", 22 characters, and is kept
        // whole; longer tags lose their tail.
        return prefixed.length() > 23 ? prefixed.substring(0, 23) : prefixed;
    }

    public static Logger getInstance() {
        return INSTANCE;
    }

    public static Logger get() {
        return INSTANCE;
    }
}
