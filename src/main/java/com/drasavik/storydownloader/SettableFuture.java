/*
 * Future completed from outside through set, which is public here and delegates to AbstractFuture,
 * returning false if the future is already done.
 */
package com.drasavik.storydownloader;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * Library internal: WorkManager's SettableFuture, a guava AbstractFuture set from outside.
 */
public class SettableFuture extends AbstractFuture<Object> {
    @Override
    public boolean set(Object value) {
        return super.set(value);
    }
}
