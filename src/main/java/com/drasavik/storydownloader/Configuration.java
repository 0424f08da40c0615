/*
 * Exposes configuration entries through a map that cannot be modified.
 */
package com.drasavik.storydownloader;

import java.util.Collections;
import java.util.Map;

/**
 * Library internal: a read-only configuration of named entries (ConfigProvider's default).
 */
public class Configuration {
    public final Map entries;

    public Configuration(Map entries) {
        // Wraps rather than copies, so later changes to the passed map still show through this
        // view.
        this.entries = Collections.unmodifiableMap(entries);
    }
}
