/*
 * Holds one shared MultiCallbackHandler, created once when the interface is initialized.
 */
package com.drasavik.storydownloader;

public interface ConstantsHolder2 {
    public static final MultiCallbackHandler DEFAULT = new MultiCallbackHandler();
}
