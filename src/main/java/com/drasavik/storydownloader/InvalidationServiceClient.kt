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
    val refreshTask = InvalidationClientTask(this, 0)
    val notifyTask = InvalidationClientTask(this, 1)
    var broadcaster: InvalidationBroadcaster
    val applicationContext: Context
    val serviceConnection: ServiceConnectionImpl


    init {
        this.applicationContext = context.applicationContext
        this.serviceConnection = ServiceConnectionImpl(this)
        val keys = database.tables.keys
        // The broadcaster is assigned before bindService, so it is set before the connection can
        // call back.
        this.broadcaster = InvalidationBroadcaster(this, keys.toTypedArray())
        // The binding uses the application context, not the caller's.
        applicationContext.bindService(
            intent, serviceConnection,
            Context.BIND_AUTO_CREATE
        )
    }

    /**
     * Stays null until the connection supplies a service. broadcastInvalidation sends nothing
     * while it is null.
     */
    var service: RemoteStatusService? = null
    var version: Int = 0

    /**
     * Marks the client stopped, so broadcastInvalidation sends nothing more, and unbinds the
     * service the constructor bound. Later calls do nothing.
     */
    fun stop() {
        if (stopped.compareAndSet(false, true)) {
            applicationContext.unbindService(serviceConnection)
        }
    }
}
