/*
 * Mutable holder pairing a website string and a video name with a list of UrlInformation entries.
 */
package com.drasavik.storydownloader.download;

import java.util.List;

public class VideoInformation {
    private String website;
    private String videoname;

    private List<UrlInformation> urlInfos;

    public List<UrlInformation> getUrlInfos() {
        return urlInfos;
    }

    public String getVideoname() {
        return videoname;
    }

    public String getWebsite() {
        return website;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes show through
     * getUrlInfos.
     */
    public void setUrlInfos(final List<UrlInformation> urlInfos) {
        this.urlInfos = urlInfos;
    }

    public void setVideoname(final String videoname) {
        this.videoname = videoname;
    }

    public void setWebsite(final String website) {
        this.website = website;
    }
}
