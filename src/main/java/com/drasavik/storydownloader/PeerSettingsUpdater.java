/*
 * Zero-argument Kotlin lambda that hands a connection and its newly received peer settings to the
 * connection's listener.
 */
package com.drasavik.storydownloader;

public final class PeerSettingsUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final Connection connection;
    final kotlin.jvm.internal.Ref.ObjectRef newPeerSettings;

    @Override
    public final Object invoke() {
        Http2ConnectionListener console = this.connection.listener;
        Connection connection = this.connection;
        // Read from the shared ObjectRef at call time, not at construction, so the listener gets
        // whatever value it holds when invoked.
        PeerSettings peerSettings = (PeerSettings) this.newPeerSettings.element;
        console.onSettings(connection, peerSettings);
        return kotlin.Unit.INSTANCE;
    }

    public PeerSettingsUpdater(Connection connection, kotlin.jvm.internal.Ref.ObjectRef newPeerSettings) {
        // Arity 0 matches Function0.
        super(0);
        this.connection = connection;
        this.newPeerSettings = newPeerSettings;
    }
}
