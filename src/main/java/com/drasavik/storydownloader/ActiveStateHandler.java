/*
 * Lifecycle state handler that links a LiveData owner to an observer; its shouldBeActive answer is
 * true unconditionally, never consulting state.
 */
package com.drasavik.storydownloader;

public final class ActiveStateHandler extends LifecycleStateHandler {
    public ActiveStateHandler(androidx.lifecycle.LiveData owner, LiveDataObserver observer) {
        super(owner, observer);
    }

    @Override // com.drasavik.storydownloader.LifecycleStateHandler
    public final boolean shouldBeActive() {
        return true;
    }
}
