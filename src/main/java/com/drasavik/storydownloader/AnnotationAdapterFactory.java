/*
 * Builds the class the annotation names. The result is accepted either as a ready adapter or as a
 * factory asked for an adapter of the given type; anything else is rejected.
 */
package com.drasavik.storydownloader;

import com.google.gson.reflect.TypeToken;

/**
 * Library internal: gson's JsonAdapterAnnotationTypeAdapterFactory: the adapter a @JsonAdapter
 * names, built through its no-argument constructor.
 */
public class AnnotationAdapterFactory {
    public static JsonTypeAdapter createAdapter(ConstructorFactory constructorFactory, JsonMapper mapper, TypeToken token, UseJsonAdapter annotation) {
        Object instance = constructorFactory.get(TypeToken.get(annotation.value())).construct();
        // Checked first, so an instance that is both an adapter and a factory is used as an
        // adapter.
        if (instance instanceof JsonTypeAdapter) {
            return (JsonTypeAdapter) instance;
        }
        if (instance instanceof JsonAdapterFactory) {
            return ((JsonAdapterFactory) instance).create(mapper, token);
        }
        throw new IllegalArgumentException("Invalid attempt to bind an instance of " + instance.getClass().getName()
                + " as a @JsonAdapter for " + token + ".");
    }
}
