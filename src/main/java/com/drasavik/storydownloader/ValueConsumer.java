/*
 * The value arrives as Object, so the receiver must cast it itself.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: androidx.core's Consumer, given one value.
 */
public interface ValueConsumer {
    void accept(Object value);
}
