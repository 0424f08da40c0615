package com.drasavik.storydownloader;

/**
 * Stand-in for Firebase Installations' InstallationTokenResult (not served): the auth token.
 */
public class AuthTokenResult {
    public final String token;

    public AuthTokenResult(String token) {
        this.token = token;
    }
}
