/*
 * One callback, run when the next frame is ready to show.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: glide GifFrameLoader.FrameCallback, told a new frame is ready.
 */
public interface FrameCallback {
    void onFrameReady();
}
