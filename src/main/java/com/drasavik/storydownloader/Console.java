package com.drasavik.storydownloader;

/**
 * Library internal: OkHttp's Http2Connection.Listener, told the peer's new settings.
 */
public interface Console {
    void onSettings(Connection connection, PeerSettings settings);
}
