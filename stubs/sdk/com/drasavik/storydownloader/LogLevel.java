package com.drasavik.storydownloader;

/**
 * Stand-in for OneSignal's OneSignal.LOG_LEVEL (not served): the levels its log helpers take.
 */
public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR
}
