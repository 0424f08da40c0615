package com.drasavik.storydownloader;

/**
 * Stand-in for the first value of an obfuscated OneSignal pair (WrappedPair; OneSignal is not
 * served).
 */
public class PrimaryValue {
}
