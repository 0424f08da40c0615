/*
 * Stores the context, WorkSpec, updater, executor and wrapper it is built with. When run, it
 * either completes future at once or hands work to a ForegroundInfoTask and a
 * ForegroundInfoListener. Both of those are given a fresh future and run on the wrapper's
 * mainExecutor.
 */
package com.drasavik.storydownloader;

import android.content.Context;
import android.os.Build;

public final class WorkForegroundRunnable implements Runnable {
   public static final int INITIAL_VALUE;
   /**
    * Completed with null by run in the branch that needs no foreground step.
    */
   public final SettableFuture future = new SettableFuture();
   public final Context context;
   public final WorkSpec workSpec;
   public final ForegroundUpdater foregroundUpdater;
   public final WorkTaskExecutor taskExecutor;
   public final TaskQueue workerWrapper;

   static {
      INITIAL_VALUE = 0;
      Logger.tagWithPrefix("WorkForegroundRunnable");
   }

   public WorkForegroundRunnable(Context context, WorkSpec ws, ForegroundUpdater updater, WorkTaskExecutor executor, TaskQueue wrapper) {
      this.context = context;
      this.workSpec = ws;
      this.foregroundUpdater = updater;
      this.taskExecutor = executor;
      this.workerWrapper = wrapper;
   }

   public final void run() {
      WorkSpec ws = this.workSpec;
      // On API 31 and above, or when ws.expedited is false, the future completes with null
      // immediately.
      if (!ws.expedited || Build.VERSION.SDK_INT >= 31) {
         this.future.set(null);
      } else {
         // A separate future shared by ForegroundInfoTask and ForegroundInfoListener; this.future
         // is not set in this branch. workerWrapper is declared as a TaskQueue but must be a
         // TaskExecutorImpl here, or the cast throws ClassCastException.
         SettableFuture future = new SettableFuture();
         TaskQueue wrapper = this.workerWrapper;
         ((TaskExecutorImpl)wrapper).mainExecutor.execute(new ForegroundInfoTask(this, future));
         future.addListener(new ForegroundInfoListener(11, this, future), ((TaskExecutorImpl)wrapper).mainExecutor);
      }
   }
}
