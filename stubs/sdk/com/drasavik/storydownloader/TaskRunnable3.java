package com.drasavik.storydownloader;

import java.util.concurrent.Callable;

/**
 * Stand-in for Firebase Remote Config's merged cache callables (not served): it writes the
 * configs to the cache.
 */
public class TaskRunnable3 implements Callable<Object> {
    private final DeferredTask cache;
    private final ConfigResult configs;

    public TaskRunnable3(int kind, DeferredTask cache, ConfigResult configs) {
        this.cache = cache;
        this.configs = configs;
    }

    @Override
    public Object call() {
        cache.put(configs);
        return null;
    }
}
