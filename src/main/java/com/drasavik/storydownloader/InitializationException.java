package com.drasavik.storydownloader;

/**
 * Library internal: androidx.startup's StartupException.
 */
public class InitializationException extends RuntimeException {
    public InitializationException(Throwable cause) {
        super(cause);
    }
}
