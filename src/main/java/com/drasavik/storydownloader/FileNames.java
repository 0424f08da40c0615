/*
 * Abstract holder of one int constant, DEFAULT_VALUE, set to 0 statically.
 */
package com.drasavik.storydownloader;

public abstract class FileNames {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
