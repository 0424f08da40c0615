package com.onesignal;

import org.json.JSONObject;

/**
 * Stand-in for an obfuscated OneSignal class (com.onesignal.d; not served). p(json) is
 * NotificationBundleProcessor.getCustomJSONObject: the "custom" object of a notification payload.
 */
public class d {
    public static JSONObject p(JSONObject json) throws org.json.JSONException {
        return new JSONObject(json.optString("custom"));
    }
}
