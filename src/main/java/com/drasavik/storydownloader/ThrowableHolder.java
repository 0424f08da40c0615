/*
 * Wraps a non-null Throwable; the static block builds and discards one instance around
 * FallbackThrowable(0).
 */
package com.drasavik.storydownloader;

public final class ThrowableHolder {
    public final Throwable throwable;

    static {
        new ThrowableHolder(new FallbackThrowable(0));
    }

    public ThrowableHolder(Throwable th) {
        // getClass forces a NullPointerException for a null argument.
        th.getClass();
        this.throwable = th;
    }
}
