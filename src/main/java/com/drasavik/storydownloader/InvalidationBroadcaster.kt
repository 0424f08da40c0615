/*
 * Forwards a set of invalidated table names to the tracker's bound remote service. Nothing is sent
 * once the tracker is stopped or while no service is bound.
 */
package com.drasavik.storydownloader

import android.os.RemoteException
import android.util.Log

class InvalidationBroadcaster(
    val tracker: InvalidationServiceClient,
    tableNames: Array<String>
) {
    val tableNames: Array<String> = tableNames

    fun broadcastInvalidation(invalidatedTables: Set<String>) {
        if (tracker.stopped.get()) {
            return
        }
        try {
            val service = tracker.service ?: return
            val version = tracker.version
            val tableNames = invalidatedTables.toTypedArray()
            service.onPermissionsResult(tableNames, version)
        } catch (e: RemoteException) {
            Log.w("ROOM", "Cannot broadcast invalidation", e)
        }
    }
}
