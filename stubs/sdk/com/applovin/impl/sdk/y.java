package com.applovin.impl.sdk;

/**
 * Stand-in for the AppLovin SDK's logger (obfuscated as com.applovin.impl.sdk.y): b(tag, message) logs at debug level.
 * Served applovin-sdk 11.5.3, tried, keeps the members called here private, under other names.
 */
public class y {
    public void b(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
