package com.drasavik.storydownloader;

/**
 * Stand-in for OneSignal's UserState of a channel.
 * Served OneSignal 5.1.20 and 4.8.12, tried, hold no class under the obfuscated names called here.
 */
public class SubscriptionRecord {
    public SubscriptionRecord(String playerId, int type, boolean subscribed) {
    }
}
