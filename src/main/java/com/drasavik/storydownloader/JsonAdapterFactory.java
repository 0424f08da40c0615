/*
 * A null from create tells the mapper that this factory cannot handle the type.
 */
package com.drasavik.storydownloader;

import com.google.gson.reflect.TypeToken;

/**
 * Library internal: gson's TypeAdapterFactory: the adapter for a type, or null.
 */
public interface JsonAdapterFactory {
    JsonTypeAdapter create(JsonMapper mapper, TypeToken token);
}
