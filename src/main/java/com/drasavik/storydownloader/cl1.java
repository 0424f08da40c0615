package com.drasavik.storydownloader;

/**
 * Library internal: OkHttp's Protocol under its obfuscated name (cl1).
 */
public class cl1 {
    public final String name;

    public cl1(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
