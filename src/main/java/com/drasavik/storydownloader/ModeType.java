/*
 * Two modes whose getValue string equals each constant's own name.
 */
package com.drasavik.storydownloader;

public enum ModeType {
    BASE("BASE"),
    REALTIME("REALTIME");

    private final String value;

    ModeType(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
