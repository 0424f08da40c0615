/*
 * Immutable pair of a resolution label and the URL of the file in that resolution.
 */
package com.drasavik.storydownloader.model;

/**
 * One file of a Vimeo video: its resolution (e.g. "720p") and its URL.
 */
public class VimeoFileSubData {
    private final String resolution;
    private final String url;

    public VimeoFileSubData(String resolution, String url) {
        this.resolution = resolution;
        this.url = url;
    }

    public String getResolution() {
        return resolution;
    }

    public String getUrl() {
        return url;
    }
}
