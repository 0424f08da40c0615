package com.drasavik.storydownloader;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Stand-in for Firebase Remote Config's ConfigCacheClient (not served): the configs of one cache,
 * kept in memory (cachedTask), read and written on its executor.
 */
public class ConfigCacheClient {
    public final Executor executor = Executors.newSingleThreadExecutor();
    public Task cachedTask;

    public synchronized Task get() {
        if (cachedTask == null) {
            // Gives null here; Remote Config would read its stored file.
            cachedTask = Tasks.forResult(null);
        }
        return cachedTask;
    }

    /**
     * Memory only, where Remote Config writes the file.
     */
    public synchronized void put(ConfigResult configs) {
        cachedTask = Tasks.forResult(configs);
    }

    /** Waits up to 5 of unit for task. */
    public static Object await(Task task, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return Tasks.await(task, 5L, unit);
    }
}
