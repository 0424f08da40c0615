/*
 * Collects entries in a public, untyped HashMap that callers fill directly; it has no other
 * behavior.
 */
package com.drasavik.storydownloader;

import java.util.HashMap;
import java.util.Map;

/**
 * Library internal: the builder MapHolder copies its entries from.
 */
public class MapHolderBuilder {
    public final Map entries = new HashMap();
}
