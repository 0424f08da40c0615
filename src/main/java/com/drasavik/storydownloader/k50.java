package com.drasavik.storydownloader;

import java.util.Collections;
import java.util.List;

/**
 * kotlin's EmptyList under its obfuscated name (k50.c).
 */
public final class k50 {
    public static final List c = Collections.emptyList();
}
