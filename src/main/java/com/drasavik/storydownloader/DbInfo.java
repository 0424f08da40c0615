/*
 * Maps the names of tracked tables to integer ids in insertion order.
 */
package com.drasavik.storydownloader;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Library internal: Room's InvalidationTracker as the multi-instance client reads it: the tracked
 * tables by name.
 */
public class DbInfo {
    public final Map<String, Integer> tables = new LinkedHashMap<>();
}
