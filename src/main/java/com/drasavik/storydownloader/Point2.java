/*
 * An immutable x and y pair; toString joins them with an x, giving 1.0x2.0 for x 1 and y 2.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: lottie's animatable point value of a shape.
 */
public class Point2 {
    public final float x;
    public final float y;

    public Point2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return x + "x" + y;
    }
}
