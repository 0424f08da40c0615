/*
 * Holds a read-only list of strings.
 */
package com.drasavik.storydownloader;

import java.util.Collections;
import java.util.List;

/**
 * Library internal: protobuf's UnmodifiableLazyStringList as its iterators read it: the strings it
 * wraps.
 */
public class StringListHolder {
    public final List<String> items;

    public StringListHolder(List<String> items) {
        // A view, not a copy: later changes to the given list still show through, while writes
        // through items throw.
        this.items = Collections.unmodifiableList(items);
    }
}
