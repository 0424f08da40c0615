/*
 * Holds constant lookup data and one delegating range check. emptyEntries is the immutable shared
 * set from Collections.emptySet.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: constraintlayout's named easings (Easing.NAMED_EASING), by index.
 */
public final class AttributeTables {
    /** The empty entry set an empty map hands out (protobuf SmallSortedMap's EmptySet). */
    public static final java.util.Set emptyEntries = java.util.Collections.emptySet();

    /**
     * Index 0 is standard and index 3 is linear; any other index is outside the array.
     */
    public static final String[] names = {"standard", "accelerate", "decelerate", "linear"};

    /** okio's checkOffsetAndCount (RangeChecks) as R8 left it here too. */
    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        // Only delegates; any error comes from RangeChecks.
        RangeChecks.checkOffsetAndCount(size, offset, byteCount);
    }
}
