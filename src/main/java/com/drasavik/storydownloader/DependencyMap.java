package com.drasavik.storydownloader;

import androidx.collection.SimpleArrayMap;

/**
 * androidx.collection's SimpleArrayMap under the name TopologicalSorter uses (node to its
 * dependencies).
 */
public class DependencyMap extends SimpleArrayMap {
}
