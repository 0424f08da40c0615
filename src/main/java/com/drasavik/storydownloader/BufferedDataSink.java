package com.drasavik.storydownloader;

/**
 * Library internal: okio's BufferedSink as the deflater writes to it: its buffer, emptied to the
 * underlying sink in whole segments.
 */
public interface BufferedDataSink extends DataSink {
    SegmentBuffer buffer();

    void emitCompleteSegments();
}
