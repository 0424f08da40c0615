package com.drasavik.storydownloader;

import org.json.JSONObject;

/**
 * Stand-in for Firebase Remote Config's ConfigContainer (not served): the configs by key.
 */
public class ConfigResult {
    public final JSONObject configs;

    public ConfigResult(JSONObject configs) {
        this.configs = configs;
    }
}
