/*
 * Wraps an IBinder given at construction and returns that same reference from asBinder, adding no
 * behaviour.
 */
package com.drasavik.storydownloader;

import android.os.IBinder;

public final class BinderWrapper implements RemoteService {
    public final IBinder binder;

    public BinderWrapper(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
