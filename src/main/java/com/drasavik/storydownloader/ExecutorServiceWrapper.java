/*
 * ExecutorService that forwards every call to the ThreadPoolExecutor given to its constructor and
 * exposes it only through the ExecutorService interface. Submission, bulk invocation, shutdown and
 * termination queries all go straight to the delegate, so the delegate's queue, threads and
 * lifecycle state are also the wrapper's state. Shutting down the wrapper shuts down the pool
 * itself.
 */
package com.drasavik.storydownloader;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ExecutorServiceWrapper implements ExecutorService
{
    /**
     * Set to 10000 in the static initializer, ten seconds converted to milliseconds by TimeUnit.
     */
    public static final long SHUTDOWN_TIMEOUT_MILLIS;
    public final ExecutorService delegate;
    /**
     * Static counter shared by all instances and starting at 0; volatile makes a value written by
     * one thread visible to the others.
     */
    public static volatile int sequence;
    
    @Override
    public final List invokeAll(final Collection collection) throws InterruptedException {
        return this.delegate.invokeAll(collection);
    }
    
    @Override
    public final Object invokeAny(final Collection collection) throws InterruptedException, ExecutionException {
        return this.delegate.invokeAny(collection);
    }
    
    @Override
    public final Future submit(final Runnable runnable) {
        return this.delegate.submit(runnable);
    }
    
    @Override
    public final List invokeAll(final Collection collection, final long n, final TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.invokeAll(collection, n, timeUnit);
    }
    
    @Override
    public final Object invokeAny(final Collection collection, final long n, final TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.invokeAny(collection, n, timeUnit);
    }
    
    @Override
    public final Future submit(final Runnable runnable, final Object o) {
        return this.delegate.submit(runnable, o);
    }
    
    @Override
    public final Future submit(final Callable callable) {
        return this.delegate.submit(callable);
    }
    
    /**
     * Stores the pool as the only per-instance state; every overridden method reads it.
     */
    public ExecutorServiceWrapper(final ThreadPoolExecutor threadPoolExecutor) {
        this.delegate = threadPoolExecutor;
    }
    
    @Override
    public final boolean awaitTermination(final long n, final TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.awaitTermination(n, timeUnit);
    }
    
    @Override
    public final void execute(final Runnable runnable) {
        this.delegate.execute(runnable);
    }
    
    @Override
    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }
    
    @Override
    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }
    
    @Override
    public final void shutdown() {
        this.delegate.shutdown();
    }
    
    @Override
    public final List shutdownNow() {
        // Returns the tasks that the delegate removed from its queue without running them.
        return this.delegate.shutdownNow();
    }
    
    @Override
    public final String toString() {
        // Reports the delegate's own description, which for a ThreadPoolExecutor includes its
        // state, pool size and task counts.
        return this.delegate.toString();
    }
    
    static {
        SHUTDOWN_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(10L);
        // The counter starts from zero when the class loads.
        ExecutorServiceWrapper.sequence = 0;
    }
}
