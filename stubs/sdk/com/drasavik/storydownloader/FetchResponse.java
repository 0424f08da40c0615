package com.drasavik.storydownloader;

/**
 * Stand-in for Firebase Remote Config's FetchResponse (not served): 0 = configs fetched, with them.
 */
public class FetchResponse {
    public final int status;
    public final ConfigResult configs;

    public FetchResponse(int status, ConfigResult configs) {
        this.status = status;
        this.configs = configs;
    }
}
