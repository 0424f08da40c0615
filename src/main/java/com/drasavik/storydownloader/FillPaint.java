/*
 * A point value made of two floats; it only passes x and y up to Point2.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: lottie's animatable value a shape takes either as a point or as a count/offset
 * (its value as a point).
 */
public class FillPaint extends Point2 {
    public FillPaint(float x, float y) {
        super(x, y);
    }
}
