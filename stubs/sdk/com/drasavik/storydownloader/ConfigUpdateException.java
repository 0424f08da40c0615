package com.drasavik.storydownloader;

/**
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfigServerException (not served).
 */
public class ConfigUpdateException extends Exception {
    /**
     * Drops the status and code that Firebase's server exception keeps.
     */
    public ConfigUpdateException(int httpStatusCode, String message, int code) {
        super(message);
    }
}
