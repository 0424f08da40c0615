package com.drasavik.storydownloader;

/**
 * Library internal: lottie's AnimatableTransform of a repeater's copies.
 */
public class TransformSpec {
}
