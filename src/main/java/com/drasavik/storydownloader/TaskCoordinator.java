/*
 * Groups two task lists with one executor. The executor is single-threaded, so work submitted to
 * it runs one item at a time in submission order.
 */
package com.drasavik.storydownloader;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Library internal: Firebase Remote Config's ConfigAutoFetch state as TaskCompletionRunner uses
 * it: the fetch and activate tasks and the executor that continues them.
 */
public class TaskCoordinator {
    public final TaskQueue primaryQueue = new TaskQueue();
    public final TaskQueue secondaryQueue = new TaskQueue();
    public final Executor executor = Executors.newSingleThreadExecutor();
}
