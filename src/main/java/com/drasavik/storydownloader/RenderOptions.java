package com.drasavik.storydownloader;

/**
 * Library internal: lottie's BaseLayer a shape is drawn in.
 */
public class RenderOptions {
}
