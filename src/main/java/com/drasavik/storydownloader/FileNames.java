package com.drasavik.storydownloader;

import java.io.File;

public abstract class FileNames {
    /**
     * Always 0, assigned in the static block.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Character.toString('.');
        char separatorChar = File.separatorChar;
    }
}
