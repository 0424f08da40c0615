/*
 * Keeps one process-wide mutable HashSet of ids, with no synchronization.
 */
package com.drasavik.storydownloader;

import java.util.HashSet;

public final class ActiveIds {
    public static final HashSet ids = new HashSet<>();
}
