package com.drasavik.storydownloader;

/**
 * Stand-in for OneSignal's pending send-tags job (not served): the tags, whether they replace the
 * existing ones, and the callback.
 */
public class PendingJob {
    public Object payload;
    public boolean replaceExisting;
    public Object callback;
}
