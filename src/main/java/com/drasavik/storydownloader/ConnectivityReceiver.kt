/*
 * Tracks connectivity through BaseReceiver. It subscribes to CONNECTIVITY_ACTION, onReceive pushes
 * NetworkUtils.getNetworkState into setState, and networkStatus computes the same state on demand
 * from the ConnectivityManager fetched in init.
 */
package com.drasavik.storydownloader

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

class ConnectivityReceiver(context: Context, taskExecutor: TaskExecutorImpl) :
    BaseReceiver(context, taskExecutor) {
    val connectivityManager: ConnectivityManager
    override val networkStatus: Any?
        get() = NetworkUtils.getNetworkState(connectivityManager)

    override fun createIntentFilter(): IntentFilter {
        return IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
    }

    override fun onReceive(intent: Intent) {
        val action = intent.action
        if (action != null) {
            // An intent with no action or with any other action leaves the state unchanged.
            if (action == ConnectivityManager.CONNECTIVITY_ACTION) {
                setState(NetworkUtils.getNetworkState(connectivityManager))
            }
        }
    }

    init {
        val systemService = appContext.getSystemService(Context.CONNECTIVITY_SERVICE)
        connectivityManager = systemService as ConnectivityManager
    }
}
