/*
 * Collects entries in a mutable HashMap with no ordering guarantee.
 */
package com.drasavik.storydownloader;

import java.util.HashMap;
import java.util.Map;

/**
 * Library internal: the builder a Configuration takes its entries from.
 */
public class ConfigurationBuilder {
    public final Map entries = new HashMap();
}
