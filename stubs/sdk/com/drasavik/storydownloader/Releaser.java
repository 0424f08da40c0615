package com.drasavik.storydownloader;

/**
 * Stand-in for the AppLovin SDK's shared release hook its ExoPlayer copy calls (not served); with
 * no SDK here there is nothing to release.
 */
public final class Releaser {
    public static void release() {
    }
}
