/*
 * Immutable record of how one reflected field maps to a JSON name. It holds whether the field is
 * written and read, the adapter and mapper to use, and the field's declared type. It has no logic;
 * callers read the public fields directly.
 */
package com.drasavik.storydownloader;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;

/**
 * Library internal: gson ReflectiveTypeAdapterFactory's BoundField as the copied factory makes it:
 * one JSON name bound to a field and its adapter.
 */
public class BoundJsonField {
    public final String name;
    public final boolean serialized;
    public final boolean deserialized;
    public final Field field;
    public final boolean jsonAdapterPresent;
    public final JsonTypeAdapter adapter;
    public final JsonMapper mapper;
    public final TypeToken fieldType;
    public final boolean isPrimitive;

    public BoundJsonField(String name, boolean serialized, boolean deserialized, Field field, boolean jsonAdapterPresent,
                          JsonTypeAdapter adapter, JsonMapper mapper, TypeToken fieldType, boolean isPrimitive) {
        this.name = name;
        this.serialized = serialized;
        this.deserialized = deserialized;
        this.field = field;
        this.jsonAdapterPresent = jsonAdapterPresent;
        this.adapter = adapter;
        this.mapper = mapper;
        this.fieldType = fieldType;
        this.isPrimitive = isPrimitive;
    }
}
