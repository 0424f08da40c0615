/*
 * Holds the display delay of a single frame in milliseconds; the field can be changed.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: gifdecoder's GifFrame: how long one frame shows, in ms.
 */
public class FrameInfo {
    public int delay;
}
