/*
 * Wraps one Gson per instance and passes each call straight to it.
 */
package com.drasavik.storydownloader;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson under the name the app's lists use to keep themselves in prefs as JSON.
 */
public class JsonParser {
    private final Gson gson = new Gson();

    public String toJson(Object src) {
        return this.gson.toJson(src);
    }

    /**
     * Taking a Type rather than a Class lets callers read generic lists, whose element type a
     * Class would lose.
     */
    public <T> T fromJson(String json, Type typeOfT) {
        return this.gson.fromJson(json, typeOfT);
    }
}
