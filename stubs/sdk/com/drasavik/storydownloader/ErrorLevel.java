package com.drasavik.storydownloader;

/**
 * Stand-in for the OneSignal log level a synchronizer reports its errors at (not served).
 */
public enum ErrorLevel {
    NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE
}
