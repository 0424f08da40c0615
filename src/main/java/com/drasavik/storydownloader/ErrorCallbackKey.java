/*
 * Kind 0 ignores every error. Any other kind wraps a non-null error in a RuntimeException with the
 * original as its cause. A null error is ignored whatever the kind.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: glide's uncaught-throwable strategies by kind; kind 0 ignores the error, any
 * other kind rethrows it.
 */
public class ErrorCallbackKey implements ErrorCallback {
    private final int kind;

    public ErrorCallbackKey(int kind) {
        this.kind = kind;
    }

    @Override
    public void onError(Throwable error) {
        if (kind != 0 && error != null) {
            throw new RuntimeException("Request threw uncaught throwable", error);
        }
    }
}
