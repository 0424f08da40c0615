package com.drasavik.storydownloader;

/**
 * okio's BufferedSink (BufferedDataSink) under the name the HTTP/1 copies use.
 */
public interface StreamSource extends BufferedDataSink {
}
