package com.drasavik.storydownloader;

/**
 * Stand-in for Firebase Remote Config's FetchResponse (not served): 0 = configs fetched, with them.
 */
public class FetchResponse {
    public int status;
    public ConfigResult configs;
}
