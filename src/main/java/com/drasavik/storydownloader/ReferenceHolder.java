package com.drasavik.storydownloader;

/**
 * Library internal: the kotlinx.coroutines class whose canonical name ClassNames keeps (stack
 * traces are recovered around it).
 */
public final class ReferenceHolder {
}
