package com.onesignal;

/**
 * Stand-in for an obfuscated OneSignal manager (com.onesignal.f; not served) holding its
 * component (d_3).
 */
public class f {
    public Object d_3;
}
