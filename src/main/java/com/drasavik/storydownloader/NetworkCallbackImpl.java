/*
 * Reacts to network events for two owners chosen by kind. Kind 2 closes SplashActivity's
 * no-internet dialog when a network appears. Kind 0 recomputes a NetworkStateMonitor's state after
 * a capability change or a loss. Each handler does nothing for the other kind.
 */
package com.drasavik.storydownloader;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.drasavik.storydownloader.activityy.SplashActivity;

/**
 * Network callbacks, picked by kind. 2: SplashActivity's request; when a network comes up while
 * the no-internet dialog is up, the dialog is closed, and its DismissListener starts loading.
 * 0 (library: WorkManager's NetworkStateTracker): a network change updates the tracked state.
 */
public final class NetworkCallbackImpl extends ConnectivityManager.NetworkCallback {
    /**
     * Either a SplashActivity or a NetworkStateMonitor; each cast below depends on kind matching
     * the owner.
     */
    public final Object owner;
    public final int kind;

    public NetworkCallbackImpl(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onAvailable(Network network) {
        // Only kind 2 acts on a new network; kind 0 does nothing here.
        switch (kind) {
            case 2:
                SplashActivity activity = (SplashActivity) owner;
                // Network callbacks do not run on the UI thread, so the dialog is checked and
                // dismissed there.
                activity.runOnUiThread(() -> {
                    // The flag is cleared before dismiss, so a second onAvailable finds it false
                    // and does not dismiss again.
                    if (SplashActivity.noInternetShown && activity.noInternetDialog.isShowing()) {
                        SplashActivity.noInternetShown = false;
                        activity.noInternetDialog.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        if (kind == 0) {
            NetworkStateMonitor monitor = (NetworkStateMonitor) owner;
            // The state is read fresh from the manager, not from the capabilities passed in.
            monitor.setState(NetworkUtils.getNetworkState(monitor.getConnectivityManager()));
        }
    }

    @Override
    public final void onLost(Network network) {
        if (kind == 0) {
            NetworkStateMonitor monitor = (NetworkStateMonitor) owner;
            // After a loss the active network may be another one or none; getNetworkState reports
            // whichever is active now.
            monitor.setState(NetworkUtils.getNetworkState(monitor.getConnectivityManager()));
        }
    }
}
