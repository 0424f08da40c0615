package com.drasavik.storydownloader;

import org.json.JSONObject;

/**
 * Stand-in for OneSignal's remote-params result.
 * Served OneSignal 5.1.20 and 4.8.12, tried, hold no class under the obfuscated names called here.
 */
public class QueueResult {
    public final JSONObject params;

    public QueueResult(JSONObject params) {
        this.params = params;
    }
}
