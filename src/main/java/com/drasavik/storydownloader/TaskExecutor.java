/*
 * A lazily created singleton that hands main-thread checks, main-thread work and disk work to a
 * DefaultTaskExecutor delegate. A shared IndexedExecutor built with 2 is created with the class.
 */
package com.drasavik.storydownloader;

public final class TaskExecutor extends ExceptionUtils
{
    public static final IndexedExecutor ioExecutor = new IndexedExecutor(2);
    public static volatile TaskExecutor instance;
    public final DefaultTaskExecutor taskDelegate = new DefaultTaskExecutor();

    public static TaskExecutor getInstance()
    {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside stops two threads from each creating an instance.
        if (instance != null)
        {
            return instance;
        }
        synchronized (TaskExecutor.class)
        {
            if (instance == null)
            {
                instance = new TaskExecutor();
            }
        }
        return instance;
    }

    public final void executeOnMain(Runnable runnable)
    {
        this.taskDelegate.dispatchToMain(runnable);
    }

    public final boolean isMainThread()
    {
        return this.taskDelegate.isMainThread();
    }

    public final void executeOnDisk(Runnable runnable)
    {
        this.taskDelegate.executeOnDisk(runnable);
    }
}
