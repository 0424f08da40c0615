package com.drasavik.storydownloader;

/**
 * Library internal: glide's GifDecoder as the frame loader's model.
 */
public interface FrameSource {
}
