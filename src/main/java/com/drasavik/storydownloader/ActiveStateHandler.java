package com.drasavik.storydownloader;

public final class ActiveStateHandler extends LifecycleStateHandler {
    public ActiveStateHandler(androidx.lifecycle.LiveData owner, AccessibilityNode accessibilityNode) {
        super(owner, accessibilityNode);
    }

    /**
     * Always reports active, whatever state the owner is in.
     */
    @Override // com.drasavik.storydownloader.LifecycleStateHandler
    public final boolean shouldBeActive() {
        return true;
    }
}
