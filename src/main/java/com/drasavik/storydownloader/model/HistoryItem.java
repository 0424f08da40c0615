/*
 * Immutable holder of one history row, plus the day text under which the history list groups the
 * row.
 */
package com.drasavik.storydownloader.model;

/**
 * One row of HistoryTable (_id, title, url) with the day it was visited, "MMM dd, yyyy". A day
 * header of the history list is an item titled "Date".
 */
public class HistoryItem {
    private final int id;
    private final String title;
    private final String url;
    private final String date;

    /**
     * Leaves date null; only the four-argument form sets it.
     */
    public HistoryItem(int id, String title, String url) {
        this(id, title, url, null);
    }

    public HistoryItem(int id, String title, String url, String date) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.date = date;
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

    public String getDate() {
        return this.date;
    }
}
