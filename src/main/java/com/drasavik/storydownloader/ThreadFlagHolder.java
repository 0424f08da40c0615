/*
 * Each thread sees its own flag value, which is null until that thread sets it.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: a holder of a per-thread flag (DispatchRunnable kind 14 sets it).
 */
public class ThreadFlagHolder {
    public final ThreadLocal<Boolean> flag = new ThreadLocal<>();
}
