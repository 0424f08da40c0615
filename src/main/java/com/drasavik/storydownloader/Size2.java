/*
 * A width and a height stored as the two components of a Point2.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: lottie's animatable size of a shape.
 */
public class Size2 extends Point2 {
    public Size2(float width, float height) {
        super(width, height);
    }
}
