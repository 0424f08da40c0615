/*
 * Holds the Java class that stands for a package's top-level declarations.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: kotlin's PackageReference, the file facade class that holds top-level
 * declarations.
 */
public class PackageContainer implements DeclarationContainer {
    /**
     * A raw Class, set once in the constructor.
     */
    public final Class jClass;

    public PackageContainer(Class jClass) {
        this.jClass = jClass;
    }
}
