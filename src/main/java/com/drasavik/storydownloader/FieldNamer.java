/*
 * Maps a reflected field to the name it is written under in JSON.
 */
package com.drasavik.storydownloader;

import java.lang.reflect.Field;

/**
 * Library internal: gson's FieldNamingStrategy, the JSON name of a field.
 */
public interface FieldNamer {
    String translateName(Field field);
}
