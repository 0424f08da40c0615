package com.applovin.impl.sdk;

/**
 * Stand-in for the AppLovin SDK's logger (obfuscated as com.applovin.impl.sdk.y; the SDK is not
 * served): b(tag, message) logs at debug level.
 */
public class y {
    public void b(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
