/*
 * Turns a list into a set of its distinct elements.
 */
package com.drasavik.storydownloader;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Library internal: kotlin's toSet, the distinct elements of a list in order.
 */
public final class CollectionHelpers {
    public static Set toSet(List list) {
        // LinkedHashSet drops later duplicates and keeps first-seen order, so [b, a, b] gives {b,
        // a}.
        return new LinkedHashSet(list);
    }
}
