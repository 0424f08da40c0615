/*
 * A callback that receives a connection together with the settings its peer sent.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: OkHttp's Http2Connection.Listener, told the peer's new settings.
 */
public interface Http2ConnectionListener {
    void onSettings(Connection connection, PeerSettings settings);
}
