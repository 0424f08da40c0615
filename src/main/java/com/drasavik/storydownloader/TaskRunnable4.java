/*
 * A Runnable whose work depends on the mode given at construction. Mode 0 only raises the running
 * thread to maximum priority and returns without calling finishTask. Every other mode first clears
 * SessionTimer's timeMillis under LockHolder.lock. It then runs the synchronizer reset-and-wait
 * sequence when com.onesignal.w.s() is non-null, and finally calls finishTask, which subclasses
 * supply.
 */
package com.drasavik.storydownloader;

import java.util.concurrent.ArrayBlockingQueue;

public abstract class TaskRunnable4 implements Runnable {
    public final int mode;

    public TaskRunnable4(int mode) {
        this.mode = mode;
    }

    public abstract void finishTask();

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                Thread currentThread = Thread.currentThread();
                i90.g(currentThread, "Thread.currentThread()");
                // The priority stays on this thread after run returns, so a pooled thread keeps it
                // for later tasks.
                currentThread.setPriority(Thread.MAX_PRIORITY);
                return;
            default:
                synchronized (LockHolder.lock) {
                    SessionTimer.getInstance().timeMillis = 0L;
                }
                if (com.onesignal.w.s() != null) {
                    com.onesignal.w.d_3 = com.onesignal.w.q();
                    // The push, email and sms synchronizers are reset before the wait and marked
                    // ready only after it, whether or not a result arrived.
                    ServiceRegistry.getPushSynchronizer().reset();
                    ServiceRegistry.getEmailSynchronizer().reset();
                    ServiceRegistry.getSmsSynchronizer().reset();
                    // Waits for the queued result before marking the synchronizers ready.
                    try {
                        ArrayBlockingQueue arrayBlockingQueue = new ArrayBlockingQueue(1);
                        QueueCallback callback = new QueueCallback(arrayBlockingQueue);
                        com.onesignal.k.d(com.onesignal.w.b, false, false, callback);
                        // take blocks this thread with no timeout until QueueCallback puts a value
                        // in the one-slot queue. Values that are not a QueueResult are ignored,
                        // and an interrupt ends the wait with nothing applied.
                        Object result = arrayBlockingQueue.take();
                        if (result instanceof QueueResult) {
                            ServiceRegistry.applyResult((QueueResult) result);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    ServiceRegistry.getPushSynchronizer().setReady(true);
                    ServiceRegistry.getEmailSynchronizer().setReady(true);
                    ServiceRegistry.getSmsSynchronizer().setReady(true);
                    com.onesignal.f oneSignalManager = com.onesignal.w.m();
                    oneSignalManager.getClass();
                    if (!com.onesignal.w.n) {
                        com.onesignal.e tracker = ((ComponentProvider) oneSignalManager.d_3).getController();
                        if (tracker.d() >= tracker.a) {
                            tracker.k();
                        }
                    }
                }
                finishTask();
                return;
        }
    }
}
