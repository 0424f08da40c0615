/*
 * Subscribes a callback to the system's default network through the given ConnectivityManager;
 * NetworkCallbackCleaner undoes this.
 */
package com.drasavik.storydownloader;

import android.net.ConnectivityManager;

/**
 * Library internal: registers a callback for the default network.
 */
public final class NetworkCallbackRegistrar {
    public static void register(ConnectivityManager manager, ConnectivityManager.NetworkCallback callback) {
        manager.registerDefaultNetworkCallback(callback);
    }
}
