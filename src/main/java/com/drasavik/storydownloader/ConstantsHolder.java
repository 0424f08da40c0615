/*
 * Exposes one shared IndexedCallback, built with argument 18, as a constant.
 */
package com.drasavik.storydownloader;

public interface ConstantsHolder {

    public static final IndexedCallback DEFAULT = new IndexedCallback(18);
}
