/*
 * Tracks a position in a gif: the header with its frames and the current index, which is -1 until
 * a frame is chosen.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: gifdecoder's StandardGifDecoder position: the gif's header and the current
 * frame index (-1 before the first).
 */
public class FrameIterator implements FrameSource {
    public final FrameHeader header;
    public int index = -1;

    public FrameIterator(FrameHeader header) {
        this.header = header;
    }
}
