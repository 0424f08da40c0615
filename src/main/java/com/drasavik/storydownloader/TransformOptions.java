package com.drasavik.storydownloader;

/**
 * Library internal: the bitmap Transformation a gif's frames are drawn with.
 */
public interface TransformOptions extends Transformation {
}
