package com.drasavik.storydownloader;

import android.content.Context;

/**
 * BookmarkFragment's name for HistoryDbHelper.
 */
public class HistoryDataBaseHelper extends HistoryDbHelper {
    public HistoryDataBaseHelper(Context context, int version) {
        super(context, version);
    }
}
