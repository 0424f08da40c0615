package com.drasavik.storydownloader;

import java.io.File;
import java.util.Comparator;

/**
 * WpVideoFragment's name for the saved lists' order (FileNameComparator).
 */
public final class FileComparators {
    public static final Comparator<File> LIST_ORDER = FileNameComparator.INSTANCE;
}
