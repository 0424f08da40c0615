/*
 * Plain holder whose public field names are also the JSON keys Gson writes and reads.
 */
package com.drasavik.storydownloader.model;

/**
 * A saved video or image file, kept in prefs as Gson JSON: full path, name and size text.
 */
public class VideoModel {
    public String videoFullPath;
    public String videoName;
    /**
     * Kept as text exactly as given, not as a number of bytes.
     */
    public String videoSize;

    public VideoModel(String fullPath, String name, String sizeText) {
        this.videoFullPath = fullPath;
        this.videoName = name;
        this.videoSize = sizeText;
    }

    public String getVideoFullPath() {
        return this.videoFullPath;
    }

    public String getVideoName() {
        return this.videoName;
    }
}
