/*
 * Read once when the class initializes, so setting the property later has no effect;
 * Boolean.getBoolean ignores case.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: concurrent-futures' GENERATE_CANCELLATION_CAUSES flag (off unless the
 * guava.concurrent.generate_cancellation_cause property is "true").
 */
public final class BuildFlags {
    public static final boolean generateCauses = Boolean.getBoolean("guava.concurrent.generate_cancellation_cause");
}
