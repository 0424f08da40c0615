package com.applovin.impl.sdk.c;

/**
 * Stand-in for an obfuscated AppLovin SDK settings key (com.applovin.impl.sdk.c.b): a name and a default value in milliseconds.
 * Served applovin-sdk 11.5.3, tried, keeps the members called here private, under other names.
 */
public class b {
    public final String name;
    public final long defaultValue;

    private b(String name, long defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public static b a(String name, long defaultValue) {
        return new b(name, defaultValue);
    }
}
