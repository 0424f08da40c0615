package com.drasavik.storydownloader;

/**
 * Library internal: a sink of events (the base type of AppEventSink); it declares no members.
 */
public interface EventSink {
}
