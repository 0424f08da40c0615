/*
 * Builds a NetworkState from what the ConnectivityManager reports about the active network.
 */
package com.drasavik.storydownloader;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

/**
 * Library internal: WorkManager's NetworkStateTracker helpers: the log tag and the active
 * network's state.
 */
public final class NetworkUtils {
    /**
     * "WM-NetworkStateTracker" is 22 characters, so nothing is cut.
     */
    public static final String TAG = Logger.tagWithPrefix("NetworkStateTracker");

    public static NetworkState getNetworkState(ConnectivityManager manager) {
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network info, both connected and notRoaming come out false.
        boolean connected = info != null && info.isConnected();
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        // Validation comes from the active network's capabilities; missing capabilities mean not
        // validated.
        boolean validated = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        boolean notRoaming = info != null && !info.isRoaming();
        // Metered is taken directly from the manager.
        return new NetworkState(connected, validated, manager.isActiveNetworkMetered(), notRoaming);
    }
}
