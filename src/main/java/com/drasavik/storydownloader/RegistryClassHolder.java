/*
 * Decides once, at class initialisation, whether the named class can be loaded, and keeps the
 * Class or null in fullRegistryClass.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: protobuf's ExtensionRegistryFactory: the full ExtensionRegistry class when
 * the full protobuf runtime is there (it is not in this build, so null).
 */
public final class RegistryClassHolder {
    public static final Class fullRegistryClass = find();

    private static Class find() {
        try {
            return Class.forName("com.google.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
