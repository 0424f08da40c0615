package com.drasavik.storydownloader;

/**
 * Library internal: a listener (the base type of BaseEvent); it declares no members.
 */
public interface BaseListener {
}
