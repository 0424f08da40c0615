/*
 * Mutable pair of scale factors, both starting at 1, so an untouched instance means no scaling.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: lottie's ScaleXY, a horizontal and vertical scale.
 */
public class ScaleXY {
    public float x = 1.0f;
    public float y = 1.0f;
}
