/*
 * Immutable description of how one reflected field is bound for JSON conversion: its name, whether
 * it is written and read, its type token, the adapters for its value, and whether it is primitive
 * or may be null.
 */
package com.drasavik.storydownloader;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;

public final class BoundField {
    public final TypeToken typeToken;
    public final boolean nullable;
    public final String name;
    public final boolean serialized;
    public final JsonTypeAdapter typeAdapter;
    public final boolean deserialized;
    public final TypeAdapterRuntimeTypeWrapper typeAdapterRuntimeTypeWrapper;
    public final boolean primitive;
    public final Field field;

    /**
     * Stores every argument unchanged with no checks, so the caller must pass flags, adapters and
     * type token that agree with one another.
     */
    public BoundField(String name, boolean serialized, boolean deserialized, Field field, boolean primitive, JsonTypeAdapter typeAdapter, TypeAdapterRuntimeTypeWrapper typeAdapterRuntimeTypeWrapper, TypeToken typeToken, boolean nullable) {
        this.field = field;
        this.primitive = primitive;
        this.typeAdapter = typeAdapter;
        this.typeAdapterRuntimeTypeWrapper = typeAdapterRuntimeTypeWrapper;
        this.typeToken = typeToken;
        this.nullable = nullable;
        this.name = name;
        this.serialized = serialized;
        this.deserialized = deserialized;
    }
}
