/*
 * Immutable SessionEvent carrying a timestamp, a type string and app, device and log parts typed
 * as Object; all are set once in the constructor without checks.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: Crashlytics' AutoValue_CrashlyticsReport_Session_Event: a session event's
 * time, type, app, device and log.
 */
public class SessionEventData extends SessionEvent {
    public final long timestamp;
    public final String type;
    public final Object app;
    public final Object device;
    public final Object log;

    public SessionEventData(long timestamp, String type, Object app, Object device, Object log) {
        this.timestamp = timestamp;
        this.type = type;
        this.app = app;
        this.device = device;
        this.log = log;
    }
}
