/*
 * One-argument function that formats an element as a string, printing "(this Collection)" for the
 * held collection itself instead of formatting it again.
 */
package com.drasavik.storydownloader;

import kotlin.jvm.internal.Lambda;

public final class CollectionStringMapper extends Lambda implements SingleArgFunction {

    final BaseCollection collection;

    public CollectionStringMapper(BaseCollection collection) {
        super(1);
        this.collection = collection;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null element becomes the text "null".
        return obj == this.collection ? "(this Collection)" : String.valueOf(obj);
    }
}
