/*
 * Holds one shared MultiCallbackHandler, created when the interface is first initialized.
 */
package com.drasavik.storydownloader;

public interface Defaults {
    MultiCallbackHandler defaultHandler = new MultiCallbackHandler();
}
