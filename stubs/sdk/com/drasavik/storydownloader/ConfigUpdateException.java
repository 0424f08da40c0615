package com.drasavik.storydownloader;

/**
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfigServerException (not served): an HTTP
 * status, a message and an error code.
 */
public class ConfigUpdateException extends Exception {
    public final int httpStatusCode;
    public final int code;

    public ConfigUpdateException(int httpStatusCode, String message, int code) {
        super(message);
        this.httpStatusCode = httpStatusCode;
        this.code = code;
    }
}
