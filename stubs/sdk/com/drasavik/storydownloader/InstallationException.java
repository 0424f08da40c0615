package com.drasavik.storydownloader;

/**
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfigClientException (not served).
 */
public class InstallationException extends CodedException {
    public InstallationException(String message, Exception cause) {
        super(message, cause);
    }
}
