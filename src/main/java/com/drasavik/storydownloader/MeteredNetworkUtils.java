/*
 * Reports whether the manager's active network is metered, delegating directly to the platform
 * call.
 */
package com.drasavik.storydownloader;

import android.net.ConnectivityManager;

public abstract class MeteredNetworkUtils {
    public static boolean isMeteredNetwork(ConnectivityManager connMgr) {
        return connMgr.isActiveNetworkMetered();
    }
}
