/*
 * Collects a layer's animations in the order they are added.
 */
package com.drasavik.storydownloader;

import java.util.ArrayList;
import java.util.List;

/**
 * Library internal: lottie's BaseLayer, which keeps the animations of its contents.
 */
public class AnimationLayer {
    public final List<KeyframeAnimation> animations = new ArrayList<>();

    public void addAnimation(KeyframeAnimation animation) {
        // A null animation is dropped, so the list never holds null.
        if (animation != null) {
            animations.add(animation);
        }
    }
}
