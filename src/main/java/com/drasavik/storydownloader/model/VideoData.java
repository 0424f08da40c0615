/*
 * Holder of one video row with public, writable fields; the path alone also has a setter, so it
 * can be replaced after the row is built.
 */
package com.drasavik.storydownloader.model;

/**
 * A video row of the finished list and the private folder: MediaStore id, full path, title and
 * duration.
 */
public class VideoData {
    public int id;
    public String videoFullPath;
    public String videoTitle;
    public long videoDuration;

    public VideoData(int id, String path, String title, long duration) {
        this.id = id;
        this.videoFullPath = path;
        this.videoTitle = title;
        this.videoDuration = duration;
    }

    public String getVideoFullPath() {
        return this.videoFullPath;
    }

    public void setVideoFullPath(String path) {
        this.videoFullPath = path;
    }

    /**
     * Returns the int id as decimal text, so an id of 42 gives "42".
     */
    public String getId() {
        return String.valueOf(this.id);
    }
}
