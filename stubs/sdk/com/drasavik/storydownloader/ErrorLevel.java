package com.drasavik.storydownloader;

/**
 * Stand-in for the OneSignal log level a synchronizer reports its errors at.
 * Served OneSignal 5.1.20 and 4.8.12, tried, hold no class under the obfuscated names called here.
 */
public enum ErrorLevel {
    ERROR
}
