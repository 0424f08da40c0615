/*
 * Names each serialized field exactly as declared in Java, with no case change or separators.
 */
package com.drasavik.storydownloader;

import java.lang.reflect.Field;

/**
 * Library internal: gson's FieldNamingPolicy.IDENTITY: a field's JSON name is its Java name.
 */
public class IdentityNaming implements FieldNamer {
    @Override
    public String translateName(Field field) {
        return field.getName();
    }
}
