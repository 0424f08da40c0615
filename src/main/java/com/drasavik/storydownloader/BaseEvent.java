package com.drasavik.storydownloader;

/**
 * Subtype of BaseListener that declares no methods of its own.
 */
public interface BaseEvent extends BaseListener {
}
