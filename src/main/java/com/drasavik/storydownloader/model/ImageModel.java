/*
 * Holder of one status file's name, its readable location and its kind; the fields are public and
 * stay writable beside the getters.
 */
package com.drasavik.storydownloader.model;

/**
 * A WhatsApp status file: its name (path), where to read it (full_path: a document Uri of the
 * granted statuses tree, or a file path below Android 11) and its type (0 image, 1 video).
 */
public class ImageModel {
    public String path;
    public String full_path;
    /**
     * Only 0 and 1 are described; nothing here checks the value.
     */
    public int type;

    public ImageModel(String path, String fullPath, int type) {
        this.path = path;
        this.full_path = fullPath;
        this.type = type;
    }

    public String getPath() {
        return this.path;
    }

    public String getFull_path() {
        return this.full_path;
    }

    public int getType() {
        return this.type;
    }
}
