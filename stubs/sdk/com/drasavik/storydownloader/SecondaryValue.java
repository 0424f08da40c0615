package com.drasavik.storydownloader;

/**
 * Stand-in for the second value of an obfuscated OneSignal pair (WrappedPair).
 * Served OneSignal 5.1.20 and 4.8.12, tried, hold no class under the obfuscated names called here.
 */
public class SecondaryValue {
}
