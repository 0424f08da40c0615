package com.drasavik.storydownloader;

import org.json.JSONObject;

/**
 * Stand-in for Firebase Remote Config's ConfigContainer (not served): the configs by key.
 */
public class ConfigResult {
    public JSONObject configs;
}
