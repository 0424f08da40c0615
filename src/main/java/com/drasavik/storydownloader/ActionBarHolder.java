/*
 * Carries one public, mutable DecorActionBar reference, null until something assigns it.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: what holds appcompat's WindowDecorActionBar (AnimationUpdateListener redraws
 * its host view's parent on each frame).
 */
public class ActionBarHolder {
    public DecorActionBar decorActionBar;
}
