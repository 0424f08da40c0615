/*
 * Runs once installation ID and auth token lookups are done, then fetches remote config with both
 * values, the fetch time and custom attributes. It reads the two stored tasks rather than the task
 * handed to then, so both must have finished first. A failed lookup becomes a failed task whose
 * message names the step. When the fetch returns status 0, the configs are written to the cache on
 * the cache's executor, passed to SuccessHandler, and finally wrapped by AdDismissCallback on the
 * client's executor. Any other status comes back at once as a finished task.
 */
package com.drasavik.storydownloader;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.Executor;

public final class FetchContinuation implements Continuation {
    public final FetchClient fetcher;
    public final Task installationIdTask;
    public final Task authTokenTask;
    public final Date fetchTime;
    public final Map customAttributes;

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        Date date = this.fetchTime;
        Map map = this.customAttributes;
        FetchClient client = this.fetcher;
        Task idTask = this.installationIdTask;
        // isSuccessful is false for a task that has not finished, so an early call takes the
        // failure path with a null cause instead of blocking.
        if (idTask.isSuccessful()) {
            Task tokenTask = this.authTokenTask;
            if (tokenTask.isSuccessful()) {
                try {
                    FetchResponse response;
                    response = client.fetch((String) idTask.getResult(), ((AuthTokenResult) tokenTask.getResult()).token, date, map);
                    // A nonzero status is returned as is, without touching the cache; only status
                    // 0 goes on to store configs.
                    if (response.status != 0) {
                        return Tasks.forResult(response);
                    }
                    ConfigCacheClient configCache = client.configCache;
                    ConfigResult configs = response.configs;
                    CacheWriteTask taskRunnable3 = new CacheWriteTask(2, configCache, configs);
                    Executor executor = configCache.executor;
                    // Each onSuccessTask step runs only if the one before succeeded; a failure
                    // skips the later steps and becomes the result of the returned task.
                    Task onSuccessTask = Tasks.call(executor, taskRunnable3).onSuccessTask(executor, new SuccessHandler(configCache, configs)).onSuccessTask(client.executor, new AdDismissCallback(response, 15));
                    return onSuccessTask;
                } catch (CodedException e) {
                    return Tasks.forException(e);
                }
            }
            // Checked only after the ID succeeded, so when both lookups fail the ID error is the
            // one reported.
            return Tasks.forException(new InstallationException("Firebase Installations failed to get installation auth token for fetch.", tokenTask.getException()));
        }
        return Tasks.forException(new InstallationException("Firebase Installations failed to get installation ID for fetch.", idTask.getException()));
    }

    public FetchContinuation(FetchClient fetcher, Task installationIdTask, Task authTokenTask, Date fetchTime, Map customAttributes) {
        this.fetcher = fetcher;
        this.installationIdTask = installationIdTask;
        this.authTokenTask = authTokenTask;
        this.fetchTime = fetchTime;
        this.customAttributes = customAttributes;
    }
}
