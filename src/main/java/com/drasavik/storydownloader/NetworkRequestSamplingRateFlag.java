/*
 * Names one configuration flag, the network request sampling rate, under two keys, a remote config
 * key and a metadata key, and passes 0 to the base constructor.
 */
package com.drasavik.storydownloader;

public final class NetworkRequestSamplingRateFlag extends ConfigFlag {
    public static NetworkRequestSamplingRateFlag INSTANCE;

    public NetworkRequestSamplingRateFlag() {
        super(0);
    }

    @Override
    public final String getRemoteConfigFlag() {
        return "fpr_vc_network_request_sampling_rate";
    }

    @Override
    public final String getMetadataFlag() {
        return "com.google.firebase.perf.NetworkRequestSamplingRate";
    }
}
