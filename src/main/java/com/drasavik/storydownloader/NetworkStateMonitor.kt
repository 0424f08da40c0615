package com.drasavik.storydownloader

import android.content.Context
import android.net.ConnectivityManager

class NetworkStateMonitor(context: Context, taskExecutor: TaskExecutorImpl) : ObservableTracker<Any>(
    context, taskExecutor
) {
    val connectivityManager: ConnectivityManager

    val networkCallback = NetworkCallbackImpl(this, 0)

    init {
        this.connectivityManager = appContext.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
    }

    /**
     * If registration throws IllegalArgumentException or SecurityException, the exception is
     * caught and ignored, and no callback is registered.
     */
    override fun startTracking() {
        try {
            Log.getInstance()
            val tag = NetworkUtils.TAG
            NetworkCallbackRegistrar.register(
                connectivityManager,
                networkCallback
            )
        } catch (e: IllegalArgumentException) {
            Log.getInstance()
            val tag2 = NetworkUtils.TAG
        } catch (e2: SecurityException) {
            Log.getInstance()
            val tag3 = NetworkUtils.TAG
        }
    }

    /**
     * Unregistering a callback that was never registered throws IllegalArgumentException. It is
     * caught here, so this may run even after a failed start.
     */
    override fun stopTracking() {
        try {
            Log.getInstance()
            val tag = NetworkUtils.TAG
            NetworkCallbackCleaner.unregister(
                connectivityManager,
                networkCallback
            )
        } catch (e: IllegalArgumentException) {
            Log.getInstance()
            val tag2 = NetworkUtils.TAG
        } catch (e2: SecurityException) {
            Log.getInstance()
            val tag3 = NetworkUtils.TAG
        }
    }

    /**
     * The state is read directly from ConnectivityManager, independent of the callback.
     */
    override fun initialState(): kotlin.Any {
        return NetworkUtils.getNetworkState(
            connectivityManager
        )
    }
}
