package com.drasavik.storydownloader;

/**
 * kotlin's Unit under its obfuscated name (nb2.a).
 */
public final class nb2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
