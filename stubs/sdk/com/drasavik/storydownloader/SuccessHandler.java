package com.drasavik.storydownloader;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Remote Config's cache-write continuation (not served): once written, the
 * cache holds configs, which become the result.
 */
public class SuccessHandler implements SuccessContinuation<Object, Object> {
    private final ConfigCacheClient cache;
    private final ConfigResult configs;

    public SuccessHandler(ConfigCacheClient cache, ConfigResult configs) {
        this.cache = cache;
        this.configs = configs;
    }

    @Override
    public Task<Object> then(Object written) {
        cache.put(configs);
        return Tasks.forResult(configs);
    }
}
