/*
 * A single lookup from a type token to its adapter, which factories call for the adapters they
 * delegate to.
 */
package com.drasavik.storydownloader;

import com.google.gson.reflect.TypeToken;

/**
 * Library internal: gson's Gson as an adapter factory asks it: the adapter of a type.
 */
public interface JsonMapper {
    JsonTypeAdapter getAdapter(TypeToken token);
}
