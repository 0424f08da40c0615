/*
 * Holds one stream's remaining write window as a long.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: OkHttp's Http2Stream as far as a settings change touches it: the window it may
 * still write.
 */
public class Stream {
    public long writeWindowSize;
}
