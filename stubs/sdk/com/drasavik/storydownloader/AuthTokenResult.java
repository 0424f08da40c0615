package com.drasavik.storydownloader;

/**
 * Stand-in for Firebase Installations' InstallationTokenResult as Remote Config (not served)
 * reads it: the auth token, a field the served firebase-installations keeps behind getToken().
 */
public class AuthTokenResult {
    /**
     * A bare field with no expiry or creation time, unlike InstallationTokenResult.
     */
    public String token;
}
