package com.drasavik.storydownloader

import android.content.Context
import android.content.Intent
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

class InvalidationServiceClient(context: Context,
                                val name: String, intent: Intent, val database: DbInfo,
                                val executor: Executor
) {
    val observerStub: ObserverStub = ObserverStub(this)
    val stopped: AtomicBoolean = AtomicBoolean(false)
    val refreshTask = TaskRunnable2(this, 0)
    val notifyTask = TaskRunnable2(this, 1)
    var broadcaster: InvalidationBroadcaster


    init {
        val applicationContext = context.applicationContext
        val serviceConnection = ServiceConnectionImpl(this)
        val keys = database.tables.keys
        // The broadcaster is assigned before bindService, so it is set before the connection can
        // call back.
        this.broadcaster = InvalidationBroadcaster(this, keys.toTypedArray())
        // 1 is Context.BIND_AUTO_CREATE. The binding uses the application context, not the
        // caller's.
        applicationContext.bindService(
            intent, serviceConnection,
            1
        )
    }

    /**
     * Stays null until the connection supplies a service. broadcastInvalidation sends nothing
     * while it is null.
     */
    var service: RemoteStatusService? = null
    var version: Int = 0
}
