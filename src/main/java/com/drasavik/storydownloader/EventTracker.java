/*
 * Stores string lists in the private EventTracker preferences file. putList joins each list with
 * SEPARATOR under its key, and getList splits the text back apart. A missing or empty key gives a
 * new empty list.
 */
package com.drasavik.storydownloader;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists of strings kept in one preferences file, each list under its key (the browser home's
 * shortcut titles, icon codes and URLs: "getTitle", "getBitmap", "getArray").
 */
public final class EventTracker {
    /**
     * An element that contains this separator comes back as two elements. A list holding one empty
     * string saves as "" and reads back as an empty list.
     */
    static final String SEPARATOR = "\u201a\u2017\u201a";
    public final SharedPreferences preferences;

    public EventTracker(Context context) {
        // The application context is used, so holding this object never keeps an Activity alive.
        this.preferences = context.getApplicationContext().getSharedPreferences("EventTracker", Context.MODE_PRIVATE);
    }

    public ArrayList<String> getList(String key) {
        String joined = preferences.getString(key, "");
        if (joined.isEmpty()) {
            return new ArrayList<>();
        }
        // The result is copied into a new ArrayList so callers can add and remove items; the
        // Arrays.asList view alone has a fixed size.
        return new ArrayList<>(Arrays.asList(TextUtils.split(joined, SEPARATOR)));
    }

    public void putList(String key, ArrayList<String> list) {
        // apply writes to disk asynchronously, but a getList right afterwards already sees the new
        // value through the in-memory preferences.
        preferences.edit().putString(key, TextUtils.join(SEPARATOR, list)).apply();
    }
}
