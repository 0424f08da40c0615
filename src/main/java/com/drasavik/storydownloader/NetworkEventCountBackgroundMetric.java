/*
 * Supplies the manifest metadata key and the remote config key that name the background network
 * event count setting; the static instance field can hold one shared object.
 */
package com.drasavik.storydownloader;

public final class NetworkEventCountBackgroundMetric extends ExceptionUtils {
    public static NetworkEventCountBackgroundMetric instance;

    public NetworkEventCountBackgroundMetric() {
        super(0);
    }

    @Override
    public final String getMetadataFlag() {
        return "com.google.firebase.perf.NetworkEventCountBackground";
    }

    @Override
    public final String getRemoteConfigFlag() {
        return "fpr_rl_network_event_count_bg";
    }
}
