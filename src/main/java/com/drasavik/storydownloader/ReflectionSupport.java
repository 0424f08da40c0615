/*
 * Each call wraps the class in a new PackageContainer, and nothing is cached.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: kotlin's Reflection: the container of a class as kotlin reflection sees it.
 */
public final class ReflectionSupport {
    public static final Object factory = new Object();

    public static DeclarationContainer getOrCreateClass(Class jClass) {
        return new PackageContainer(jClass);
    }
}
