package com.drasavik.storydownloader;

/**
 * Library internal: the base class of EmptyCallback, with no members of its own.
 */
public abstract class CallbackBase {
}
