/*
 * An IOException for a reset stream. Its message includes the error code, which is also kept in
 * errorCode for callers.
 */
package com.drasavik.storydownloader;

import java.io.IOException;

public final class StreamWasResetException extends IOException {
    public final StreamErrorCode errorCode;

    public StreamWasResetException(StreamErrorCode errorCode) {
        super("stream was reset: " + errorCode);
        this.errorCode = errorCode;
    }
}
