/*
 * Base for trackers whose state comes from broadcasts. Subclasses supply the IntentFilter and the
 * per-intent handling. startTracking registers one shared receiver on appContext and stopTracking
 * unregisters it. The two must be called in pairs, because unregistering a receiver that is not
 * registered throws IllegalArgumentException.
 */
package com.drasavik.storydownloader

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Library internal: WorkManager's BroadcastReceiverConstraintTracker: a tracker fed by a broadcast
 * receiver registered while it is tracked; its state starts as networkStatus.
 */
abstract class BaseReceiver(context: Context, taskExecutor: TaskExecutorImpl) : ObservableTracker<Any>(context, taskExecutor) {
    abstract val networkStatus: Any?

    abstract fun createIntentFilter(): IntentFilter

    abstract fun onReceive(intent: Intent)

    /**
     * Passes only the intent to the abstract onReceive; the Context argument is not passed on.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            this@BaseReceiver.onReceive(intent)
        }
    }

    /**
     * A null networkStatus becomes Unit, because the initial state must be a non-null Any.
     */
    override fun initialState(): Any = networkStatus ?: Unit

    override fun startTracking() {
        appContext.registerReceiver(receiver, createIntentFilter())
    }

    override fun stopTracking() {
        appContext.unregisterReceiver(receiver)
    }
}
