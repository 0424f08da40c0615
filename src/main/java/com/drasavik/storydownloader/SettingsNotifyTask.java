/*
 * Runnable that hands a connection's listener the peer settings, read from a shared reference only
 * when it runs.
 */
package com.drasavik.storydownloader;

import kotlin.jvm.internal.Ref;

/**
 * Library internal: the task that tells a connection's listener of the peer's new settings.
 */
public class SettingsNotifyTask implements Runnable {
    private final Connection connection;
    private final Ref.ObjectRef settings;

    public SettingsNotifyTask(Connection connection, Ref.ObjectRef settings) {
        this.connection = connection;
        this.settings = settings;
    }

    @Override
    public void run() {
        // settings.element is read when run executes, so whatever was stored there last is what
        // the listener gets; the cast requires a PeerSettings.
        connection.listener.onSettings(connection, (PeerSettings) settings.element);
    }
}
