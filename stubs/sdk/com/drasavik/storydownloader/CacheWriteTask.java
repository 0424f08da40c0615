package com.drasavik.storydownloader;

import java.util.concurrent.Callable;

/**
 * Stand-in for Firebase Remote Config's merged cache callables (not served): it writes the
 * configs to the cache.
 */
public class CacheWriteTask implements Callable<Object> {
    private final ConfigCacheClient cache;
    private final ConfigResult configs;

    public CacheWriteTask(int kind, ConfigCacheClient cache, ConfigResult configs) {
        this.cache = cache;
        this.configs = configs;
    }

    @Override
    public Object call() {
        cache.put(configs);
        return null;
    }
}
