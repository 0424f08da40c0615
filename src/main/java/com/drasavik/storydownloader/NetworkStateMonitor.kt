/*
 * Tracks network connectivity through ConnectivityManager. A callback is registered when tracking
 * starts and unregistered when it stops, and the current state from NetworkUtils serves as the
 * initial value.
 */
package com.drasavik.storydownloader

import android.content.Context
import android.net.ConnectivityManager

class NetworkStateMonitor(context: Context, taskExecutor: TaskExecutorImpl) : ObservableTracker<Any>(
    context, taskExecutor
) {
    val connectivityManager: ConnectivityManager

    val networkCallback = NetworkCallbackImpl(this, 0)

    /**
     * appContext comes from ObservableTracker. It is already set here because the superclass
     * constructor finishes before this init block runs.
     */
    init {
        this.connectivityManager = appContext.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
    }

    override fun startTracking() {
        // IllegalArgumentException and SecurityException are swallowed, so a failed registration
        // leaves tracking off with no error reported.
        try {
            NetworkCallbackRegistrar.register(
                connectivityManager,
                networkCallback
            )
        } catch (e: IllegalArgumentException) {
        } catch (e2: SecurityException) {
        }
    }

    override fun stopTracking() {
        try {
            NetworkCallbackCleaner.unregister(
                connectivityManager,
                networkCallback
            )
        } catch (e: IllegalArgumentException) {
        } catch (e2: SecurityException) {
        }
    }

    override fun initialState(): kotlin.Any {
        return NetworkUtils.getNetworkState(
            connectivityManager
        )
    }
}
