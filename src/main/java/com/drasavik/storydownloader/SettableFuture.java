package com.drasavik.storydownloader;

import com.google.common.util.concurrent.AbstractFuture;

import java.util.concurrent.Executor;

/**
 * Library internal: WorkManager's SettableFuture (a guava AbstractFuture set from outside) under
 * its obfuscated member names: i = set, a = addListener.
 */
public class SettableFuture extends AbstractFuture<Object> {
    public boolean i(Object value) {
        return set(value);
    }

    public void a(Runnable listener, Executor executor) {
        addListener(listener, executor);
    }
}
