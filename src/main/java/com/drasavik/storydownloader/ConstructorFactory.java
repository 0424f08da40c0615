/*
 * Creates instances of a type by reflection through its no-argument constructor.
 */
package com.drasavik.storydownloader;

import com.google.gson.reflect.TypeToken;

/**
 * Library internal: gson's ConstructorConstructor: an InstanceFactory for a type, through its
 * no-argument constructor.
 */
public class ConstructorFactory {
    public InstanceFactory get(TypeToken token) {
        Class rawType = token.getRawType();
        return () -> {
            try {
                // Looked up on every call instead of cached. setAccessible also lets private
                // constructors work. An abstract type, or one without such a constructor, fails
                // here and is rethrown unchecked with the type named.
                java.lang.reflect.Constructor constructor = rawType.getDeclaredConstructor();
                constructor.setAccessible(true);
                return constructor.newInstance();
            } catch (Exception e) {
                throw new RuntimeException("Unable to invoke no-args constructor for " + rawType, e);
            }
        };
    }
}
