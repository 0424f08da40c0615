/*
 * Sorts files newest first by modification time and breaks ties by name.
 */
package com.drasavik.storydownloader;

import java.io.File;
import java.util.Comparator;

/**
 * Order of the saved lists: the most recently modified file first, then by name.
 */
public final class FileNameComparator implements Comparator<File> {
    public static final FileNameComparator INSTANCE = new FileNameComparator();

    @Override
    public int compare(File a, File b) {
        // The arguments are swapped to get descending order: with a at 2000 and b at 1000,
        // Long.compare(1000, 2000) is -1, so a comes first.
        int byDate = Long.compare(b.lastModified(), a.lastModified());
        // Equal times fall back to case-sensitive name order; this includes two missing files,
        // which both report 0.
        return byDate != 0 ? byDate : a.getName().compareTo(b.getName());
    }
}
