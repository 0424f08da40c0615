/*
 * Reads the attribute as a plain int whenever getResourceId yields -1, which happens when there is
 * no reference and the default passed is -1. A literal 5 then comes back as 5.
 */
package com.drasavik.storydownloader;

import android.content.res.TypedArray;

/**
 * Library internal: constraintlayout's ConstraintSet.lookupID: a reference attribute as a resource
 * id, or as a plain int when it holds no reference.
 */
public final class TypedArrayReader {
    public static int readReference(TypedArray a, int index, int defaultValue) {
        int id = a.getResourceId(index, defaultValue);
        return id == -1 ? a.getInt(index, -1) : id;
    }
}
