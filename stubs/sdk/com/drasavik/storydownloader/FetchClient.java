package com.drasavik.storydownloader;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for Firebase Remote Config's ConfigFetchHandler (not served). There is no Remote Config
 * backend here: every fetch fails with a CodedException.
 */
public class FetchClient {
    public final ConfigCacheClient configCache = new ConfigCacheClient();
    public final Executor executor = Executors.newSingleThreadExecutor();

    public FetchResponse fetch(String installationId, String authToken, Date time, Map customAttributes) throws CodedException {
        throw new CodedException("No Remote Config backend");
    }
}
