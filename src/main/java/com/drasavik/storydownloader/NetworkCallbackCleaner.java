/*
 * Stops a callback from receiving network events by unregistering it from the given
 * ConnectivityManager.
 */
package com.drasavik.storydownloader;

import android.net.ConnectivityManager;

/**
 * Library internal: unregisters a network callback.
 */
public final class NetworkCallbackCleaner {
    public static void unregister(ConnectivityManager manager, ConnectivityManager.NetworkCallback callback) {
        manager.unregisterNetworkCallback(callback);
    }
}
