/*
 * Content implements both methods: resolveKeyPath appends matching paths to accumulator, and
 * addValueCallback attaches a callback to one property.
 */
package com.drasavik.storydownloader;

import java.util.ArrayList;

/**
 * Library internal: lottie's KeyPathElement: content that a key path can resolve to and whose
 * values can take a callback.
 */
public interface KeyPathTarget {
    void resolveKeyPath(ElementPath keyPath, int depth, ArrayList accumulator, ElementPath currentPath);

    void addValueCallback(PropertyCallback callback, Object property);
}
