package com.drasavik.storydownloader;

/**
 * Stand-in for OneSignal's remote-params result.
 * Served OneSignal 5.1.20 and 4.8.12, tried, hold no class under the obfuscated names called here.
 */
public class QueueResult {
}
