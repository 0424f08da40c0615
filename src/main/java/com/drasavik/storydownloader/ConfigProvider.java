/*
 * Interface requiring a map view, plus a shared constant Configuration built from a new
 * ConfigurationBuilder's entries.
 */
package com.drasavik.storydownloader;

import java.util.Map;

public interface ConfigProvider {
    Map toMap();
    Configuration configuration = createConfiguration();
    private static Configuration createConfiguration() {
        ConfigurationBuilder result = new ConfigurationBuilder();
        return new Configuration(result.entries);
    }
}
