/*
 * Mutable pair of a format label and its URL, filled through the setters; both stay null until
 * they are set.
 */
package com.drasavik.storydownloader.download;

/**
 * One format a video can be downloaded in: its label (e.g. "MP4", "720p") and its URL.
 */
public class UrlInformation {
    private String format;
    private String url;

    public String getFormat() {
        return format;
    }

    public String getUrl() {
        return url;
    }

    public void setFormat(final String format) {
        this.format = format;
    }

    public void setUrl(final String url) {
        this.url = url;
    }
}
