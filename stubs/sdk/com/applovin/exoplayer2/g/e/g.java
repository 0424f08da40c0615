package com.applovin.exoplayer2.g.e;

/**
 * Stand-in for an obfuscated class of the AppLovin SDK's repackaged ExoPlayer (com.applovin.exoplayer2.g.e.g). a is its frame predicate; c(...) matches
 * nothing here.
 * Served applovin-sdk 11.5.3, tried, keeps the members called here private, under other names.
 */
public class g {
    public interface a {
        boolean evaluate(int a, int b, int c, int d, int e);
    }

    public static boolean c(int a, int b, int c, int d, int e) {
        return false;
    }
}
