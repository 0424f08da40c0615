/*
 * Plain findViewById on the row view, so it returns null when the id is not in that row's layout.
 */
package com.drasavik.storydownloader.download;

import android.view.View;

/**
 * Looks up a view of an adapter row.
 */
public final class AdapterUtils {
    private AdapterUtils() {
    }

    public static View getAdapterView(View convertView, int id) {
        return convertView.findViewById(id);
    }
}
