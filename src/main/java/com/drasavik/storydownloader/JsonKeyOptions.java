/*
 * Keeps the names in the order given, so a parser can refer to each one by its index.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: lottie JsonReader's Options, the names a parser selects among.
 */
public final class JsonKeyOptions {
    public final String[] names;

    private JsonKeyOptions(String[] names) {
        this.names = names;
    }

    public static JsonKeyOptions of(String... names) {
        // Cloning keeps later changes to the caller's array out of names.
        return new JsonKeyOptions(names.clone());
    }
}
