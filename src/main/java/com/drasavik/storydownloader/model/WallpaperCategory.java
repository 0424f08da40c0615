/*
 * Mutable holder of a category id and name, filled through setters; the id stays text because it
 * goes into the API's category query as given.
 */
package com.drasavik.storydownloader.model;

/**
 * A wallpaper tab: the category's id as the API takes it ("0" for All) and its name.
 */
public class WallpaperCategory {
    private String id;
    private String cat_category;

    public void setid(String id) {
        this.id = id;
    }

    public String getid() {
        return this.id;
    }

    public void setcat_category(String name) {
        this.cat_category = name;
    }

    public String getcat_category() {
        return this.cat_category;
    }
}
