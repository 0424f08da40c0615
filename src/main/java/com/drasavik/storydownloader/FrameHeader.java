/*
 * Lists a gif's frames; frameCount is a separate field and is not tied to the list's size.
 */
package com.drasavik.storydownloader;

import java.util.ArrayList;
import java.util.List;

/**
 * Library internal: gifdecoder's GifHeader: the frames of a gif.
 */
public class FrameHeader {
    public final List<FrameInfo> frames = new ArrayList<>();
    public int frameCount;
}
