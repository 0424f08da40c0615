package com.drasavik.storydownloader;

/**
 * Library internal: lottie's LottieComposition a renderer is made for.
 */
public class RenderContext {
}
