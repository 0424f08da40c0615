/*
 * Gson fills these public fields by name; the boxed Integer fields stay null when their key is
 * absent.
 */
package com.drasavik.storydownloader.retrifit;

import java.util.List;

/**
 * One page of wallpapers: records per page, the number of the last page, and the wallpapers
 * (title, small image URL for the grid and pager, large image URL for the download).
 */
public class WallpaperList {
    public Integer recordsPage;
    public Integer totalPages;
    public List<Datum> data;

    public static class Datum {
        public String title;
        public String small_image;
        public String large_image;
    }
}
