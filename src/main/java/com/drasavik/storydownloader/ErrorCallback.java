/*
 * Callback receiving a Throwable through onError, with a shared EMPTY_HANDLER constant.
 */
package com.drasavik.storydownloader;

public interface ErrorCallback {
    public static final ErrorCallbackKey EMPTY_HANDLER = new ErrorCallbackKey(0);

    void onError(Throwable error);
}
