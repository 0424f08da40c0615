package com.drasavik.storydownloader;

public final class DestroyObserver implements LifecycleEventListener {
    public DestroyObserver(DestroyCallback destroyCallback) {
        super();
        this.callback = destroyCallback;
    }

    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_DESTROY) {
            callback.onDestroy();
        }
    }

    public final DestroyCallback callback;
}
