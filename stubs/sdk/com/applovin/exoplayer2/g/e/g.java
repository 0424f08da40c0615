package com.applovin.exoplayer2.g.e;

/**
 * Stand-in for an obfuscated class of the AppLovin SDK's repackaged ExoPlayer (com.applovin.exoplayer2.g.e.g; the SDK is
 * not served). a is its frame predicate; c(...) matches
 * nothing here.
 */
public class g {
    public interface a {
        boolean evaluate(int a, int b, int c, int d, int e);
    }

    public static boolean c(int a, int b, int c, int d, int e) {
        return false;
    }
}
