package com.drasavik.storydownloader;

/**
 * Library internal: Crashlytics' CrashlyticsReport.Session.Event, one event of a session report.
 */
public abstract class SessionEvent {
}
