package com.applovin.impl.sdk.c;

/**
 * Stand-in for an obfuscated AppLovin SDK settings key (com.applovin.impl.sdk.c.b).
 * Served applovin-sdk 11.5.3, tried, keeps the members called here private, under other names.
 */
public class b {
    private b(String name, long defaultValue) {
    }

    public static b a(String name, long defaultValue) {
        return new b(name, defaultValue);
    }
}
