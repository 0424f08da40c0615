/*
 * A lifecycle observer that forwards only ON_DESTROY to its DestroyCallback and ignores every
 * other lifecycle event. The callback is fixed at construction and must be non-null by the time a
 * destroy event arrives.
 */
package com.drasavik.storydownloader;

public final class DestroyObserver implements androidx.lifecycle.LifecycleEventObserver {
    public DestroyObserver(DestroyCallback destroyCallback) {
        super();
        this.callback = destroyCallback;
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner source, androidx.lifecycle.Lifecycle.Event event) {
        if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
            callback.onDestroy();
        }
    }

    public final DestroyCallback callback;
}
