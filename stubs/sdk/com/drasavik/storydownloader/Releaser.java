package com.drasavik.storydownloader;

/**
 * Stand-in for the AppLovin SDK's shared release hook its ExoPlayer copy calls; with
 * no SDK here there is nothing to release.
 * Served applovin-sdk 11.5.3, tried, keeps the members called here private, under other names.
 */
public final class Releaser {
    public static void release() {
    }
}
