package com.drasavik.storydownloader;

/**
 * Stand-in for OneSignal's OneSignal.LOG_LEVEL: the levels its log helpers take.
 * Served OneSignal 5.1.20 and 4.8.12, tried, hold no class under the obfuscated names called here.
 */
public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR
}
