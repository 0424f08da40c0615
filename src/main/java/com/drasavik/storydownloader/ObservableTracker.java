/*
 * Base for trackers that hold a current value of type T and tell listeners when it changes.
 * setState stores a new value under lock and, if it changed, posts a ConstraintChangeNotifier
 * carrying a copy of the listeners to the main executor. Removing the last listener calls
 * stopTracking, and subclasses supply the initial state and the start and stop hooks.
 */
package com.drasavik.storydownloader;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.Executor;

public abstract class ObservableTracker<T> {
    public final Context appContext;
    public final TaskQueue taskExecutor;
    public final Object lock = new Object();
    public final LinkedHashSet<TrackerListener> listeners = new LinkedHashSet<>();
    public T value;

    public ObservableTracker(Context context, TaskExecutorImpl taskExecutorImpl) {
        this.taskExecutor = taskExecutorImpl;
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        this.appContext = applicationContext;
    }

    public abstract T initialState();

    public final void setState(T newValue) {
        synchronized (this.lock) {
            T current = this.value;
            // While the stored value is null, any call counts as a change, even one that sets null
            // again; otherwise an equal value is ignored and nobody is notified.
            if (current == null || !Intrinsics.areEqual(current, newValue)) {
                this.value = newValue;
                // Copying the listeners under the lock lets the notifier run later on the main
                // executor without seeing later changes to the set.
                List snapshot = CollectionUtils.toList(this.listeners);
                ((Executor) ((TaskExecutorImpl) this.taskExecutor).mainExecutor).execute(new ConstraintChangeNotifier(5, snapshot, this));
            }
        }
    }

    public final void removeListener(TrackerListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        synchronized (this.lock) {
            // stopTracking runs only when this call actually removed a listener and left none;
            // removing an unknown listener does nothing.
            if (this.listeners.remove(listener) && this.listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    public abstract void startTracking();

    public abstract void stopTracking();
}
