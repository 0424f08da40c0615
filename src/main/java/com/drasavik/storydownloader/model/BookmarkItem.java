/*
 * Immutable holder of one bookmark row: the constructor sets id, title and URL once, and they are
 * only read after that.
 */
package com.drasavik.storydownloader.model;

/**
 * One row of BookmarkTable: _id, title and book_url.
 */
public class BookmarkItem {
    private final int id;
    private final String title;
    private final String url;

    public BookmarkItem(int id, String title, String url) {
        this.id = id;
        this.title = title;
        this.url = url;
    }

    public int getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUrl() {
        return this.url;
    }
}
