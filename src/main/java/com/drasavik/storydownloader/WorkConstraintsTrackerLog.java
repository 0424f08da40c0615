/*
 * Loading the class builds the prefixed WorkConstraintsTracker log tag, null-checks it, and
 * discards it.
 */
package com.drasavik.storydownloader;

public abstract class WorkConstraintsTrackerLog {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        NullChecks.checkNotNullExpressionValue(Logger.tagWithPrefix("WorkConstraintsTracker"), "tagWithPrefix(\"WorkConstraintsTracker\")");
    }

}
