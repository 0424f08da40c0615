package com.drasavik.storydownloader;

/**
 * Stand-in for OneSignal's UserState of a channel (not served): the player id, the channel type
 * and whether it is subscribed.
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
