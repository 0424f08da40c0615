package com.onesignal;

/**
 * Stand-in for an obfuscated OneSignal manager (com.onesignal.f) holding its
 * component (d_3).
 * Served OneSignal 5.1.20 and 4.8.12, tried, hold no class under the obfuscated names called here.
 */
public class f {
    public Object d_3;
}
