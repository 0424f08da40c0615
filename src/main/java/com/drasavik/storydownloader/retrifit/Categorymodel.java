/*
 * Gson fills the public fields from JSON keys of the same names; absent keys leave them null.
 */
package com.drasavik.storydownloader.retrifit;

import java.util.List;

/**
 * The wallpaper API's categories: {"data": [{"category_name": ..., "indexNumber": ...}]}.
 */
public class Categorymodel {
    public List<Datum> data;

    public static class Datum {
        public String category_name;
        public Integer indexNumber;
    }
}
