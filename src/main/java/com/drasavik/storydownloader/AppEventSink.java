/*
 * Marker interface that adds nothing to EventSink and only gives app events their own type.
 */
package com.drasavik.storydownloader;

public interface AppEventSink extends EventSink {
}
