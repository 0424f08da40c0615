/*
 * A single shared instance created when the class loads. debug has an empty body, so calls to it
 * have no effect.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: Firebase Performance's AndroidLogger; its debug messages were stripped from
 * the project's copy.
 */
public final class TraceLogger {
    private static final TraceLogger INSTANCE = new TraceLogger();

    public static TraceLogger getInstance() {
        return INSTANCE;
    }

    public void debug() {
    }
}
