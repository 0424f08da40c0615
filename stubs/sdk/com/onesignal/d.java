package com.onesignal;

import org.json.JSONObject;

/**
 * Stand-in for an obfuscated OneSignal class (com.onesignal.d). p(json) is
 * NotificationBundleProcessor.getCustomJSONObject: the "custom" object of a notification payload.
 * Served OneSignal 5.1.20 and 4.8.12, tried, hold no class under the obfuscated names called here.
 */
public class d {
    public static JSONObject p(JSONObject json) throws org.json.JSONException {
        return new JSONObject(json.optString("custom"));
    }
}
