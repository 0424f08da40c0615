package com.drasavik.storydownloader;

/**
 * WorkManager's Logger (the project's Logger) under the name NetworkStateMonitor uses.
 */
public class Log extends Logger {
}
