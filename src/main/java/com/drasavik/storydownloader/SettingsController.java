/*
 * Holds the Connection that a received settings frame applies to, so later steps can reach it.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: OkHttp's Http2Connection.ReaderRunnable, the reader whose connection a
 * settings frame updates.
 */
public class SettingsController {
    public final Connection connection;

    public SettingsController(Connection connection) {
        this.connection = connection;
    }
}
