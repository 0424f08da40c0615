/*
 * Names one encoded field; instances can only be made through of.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: firebase-encoders' FieldDescriptor, the name of one encoded field.
 */
public final class FieldKey {
    public final String name;

    private FieldKey(String name) {
        this.name = name;
    }

    public static FieldKey of(String name) {
        // Each call makes a new object and equals is not overridden, so two keys with the same
        // name are unequal; compare their name fields instead.
        return new FieldKey(name);
    }
}
