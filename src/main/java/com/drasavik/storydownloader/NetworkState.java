/*
 * An immutable snapshot of four network flags with value equality, so two snapshots of the same
 * conditions compare equal and hash alike.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: WorkManager's NetworkState: connected, validated, metered, not roaming.
 */
public final class NetworkState {
    public final boolean connected;
    public final boolean validated;
    public final boolean metered;
    public final boolean notRoaming;

    public NetworkState(boolean connected, boolean validated, boolean metered, boolean notRoaming) {
        this.connected = connected;
        this.validated = validated;
        this.metered = metered;
        this.notRoaming = notRoaming;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NetworkState)) {
            return false;
        }
        NetworkState other = (NetworkState) o;
        return connected == other.connected && validated == other.validated && metered == other.metered && notRoaming == other.notRoaming;
    }

    @Override
    public int hashCode() {
        // Each flag has its own bit, so the 16 combinations get distinct hashes from 0 to 15:
        // connected, validated and not roaming gives 1 + 2 + 8 = 11.
        return (connected ? 1 : 0) + (validated ? 2 : 0) + (metered ? 4 : 0) + (notRoaming ? 8 : 0);
    }
}
