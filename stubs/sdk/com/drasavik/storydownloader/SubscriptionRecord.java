package com.drasavik.storydownloader;

/**
 * Stand-in for OneSignal's UserState of a channel: the player id, the channel type
 * and whether it is subscribed.
 * Served OneSignal 5.1.20 and 4.8.12, tried, hold no class under the obfuscated names called here.
 */
public class SubscriptionRecord {
    public final String playerId;
    public final int type;
    public final boolean subscribed;

    public SubscriptionRecord(String playerId, int type, boolean subscribed) {
        this.playerId = playerId;
        this.type = type;
        this.subscribed = subscribed;
    }
}
