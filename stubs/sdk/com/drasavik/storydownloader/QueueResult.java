package com.drasavik.storydownloader;

import org.json.JSONObject;

/**
 * Stand-in for OneSignal's remote-params result (not served).
 */
public class QueueResult {
    public final JSONObject params;

    public QueueResult(JSONObject params) {
        this.params = params;
    }
}
