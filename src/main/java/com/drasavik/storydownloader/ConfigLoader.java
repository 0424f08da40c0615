/*
 * Wraps two config cache clients and an executor, and keeps a set of update listeners. awaitResult
 * returns a client's cached result when its task has already succeeded; otherwise it blocks on the
 * client's task and yields null on any failure. getKeys builds on it to collect the result's
 * config keys. Listener registration and cache reads each lock their own object.
 */
package com.drasavik.storydownloader;

import com.google.android.gms.tasks.Task;

import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Pattern;

public final class ConfigLoader {
    public static final Pattern TRUE_PATTERN;
    public static final Pattern FALSE_PATTERN;

    static {
        // The anchors require a whole-string match, so "YES" matches but "yess" does not.
        TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
        // The empty alternative inside the group makes an empty string match as false.
        FALSE_PATTERN = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);
    }

    /**
     * Raw set guarded by locking on itself; adding the same listener twice keeps one entry.
     */
    public final HashSet listeners;
    public final Executor executor;
    public final ConfigCacheClient primaryTask;
    public final ConfigCacheClient fallbackTask;

    // Returns the cached result if available, otherwise waits for the task; null on failure.
    public static ConfigResult awaitResult(ConfigCacheClient deferredTask) {
        ConfigResult configResult;
        // Checks cachedTask under the client's lock; the blocking wait below runs only after the
        // lock is released.
        synchronized (deferredTask) {
            Task task = deferredTask.cachedTask;
            if (task != null && task.isSuccessful()) {
                return (ConfigResult) deferredTask.cachedTask.getResult();
            }
            configResult = null;
        }
        try {
            // Interruption, task failure and timeout are all swallowed, so configResult stays
            // null.
            configResult = (ConfigResult) ConfigCacheClient.await(deferredTask.get(), TimeUnit.SECONDS);
        } catch (InterruptedException | ExecutionException | TimeoutException unused) {
        }
        return configResult;
    }

    public ConfigLoader(ScheduledExecutorService scheduledExecutorService, ConfigCacheClient deferredTask, ConfigCacheClient deferredTask2) {
        this.listeners = new HashSet();
        this.executor = scheduledExecutorService;
        this.primaryTask = deferredTask;
        this.fallbackTask = deferredTask2;
    }

    /**
     * Returns a new set on each call, filled from the keys of the result's configs, and empty when
     * awaitResult gives null.
     */
    public static HashSet getKeys(ConfigCacheClient deferredTask) {
        HashSet hashSet = new HashSet();
        ConfigResult awaitResult = awaitResult(deferredTask);
        if (awaitResult == null) {
            return hashSet;
        }
        Iterator<String> iterator = awaitResult.configs.keys();
        while (iterator.hasNext()) {
            hashSet.add(iterator.next());
        }
        return hashSet;
    }

    public final void addListener(ConfigUpdateListener configUpdateListener) {
        synchronized (this.listeners) {
            this.listeners.add(configUpdateListener);
        }
    }
}
