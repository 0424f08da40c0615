package com.drasavik.storydownloader;

/**
 * Stand-in for OneSignal's pending send-tags job: the tags, whether they replace the
 * existing ones, and the callback.
 * Served OneSignal 5.1.20 and 4.8.12, tried, hold no class under the obfuscated names called here.
 */
public class PendingJob {
    public Object payload;
    public boolean replaceExisting;
    public Object callback;
}
