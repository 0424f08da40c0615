/*
 * Combines the outcomes of two finished tasks into one task. A failure of the first task wins,
 * then a failure of the second; otherwise the first task's result passes through. Both captured
 * tasks must be complete before then runs, because they are queried directly.
 */
package com.drasavik.storydownloader;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Library internal: Firebase Remote Config's continuation after a fetch and activate completed: it
 * fails when either task failed, and otherwise gives the fetch's result.
 */
public class CompletionCallback implements Continuation<java.util.List<Task<?>>, Task<Object>> {
    private final TaskCoordinator coordinator;
    private final Task primary;
    private final Task secondary;
    private final long targetTimestamp;
    private final int remainingAttempts;

    public CompletionCallback(TaskCoordinator coordinator, Task primary, Task secondary, long targetTimestamp, int remainingAttempts) {
        this.coordinator = coordinator;
        this.primary = primary;
        this.secondary = secondary;
        this.targetTimestamp = targetTimestamp;
        this.remainingAttempts = remainingAttempts;
    }

    @Override
    public Task<Object> then(Task<java.util.List<Task<?>>> task) {
        // Checked first, so when both tasks failed, the error is reported as a fetch failure with
        // the first task's exception as its cause.
        if (!primary.isSuccessful()) {
            return Tasks.forException(new Exception("Fetch failed", primary.getException()));
        }
        if (!secondary.isSuccessful()) {
            return Tasks.forException(new Exception("Activate failed", secondary.getException()));
        }
        // Reached only after both isSuccessful checks pass, so getResult does not throw here.
        return Tasks.forResult(primary.getResult());
    }
}
