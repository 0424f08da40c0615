package com.drasavik.storydownloader;

import org.json.JSONObject;

/**
 * Stand-in for OneSignal's UserStateSynchronizer. With
 * no OneSignal backend here, a sync handler's sync sends nothing.
 * Served OneSignal 5.1.20 and 4.8.12, tried, hold no class under the obfuscated names called here.
 */
public abstract class StateSynchronizer {
    public StateSynchronizer(ChannelType channel) {
    }

    public static class SyncHandler {
        public void startSync() {
        }
    }

    private final SyncHandler syncHandler = new SyncHandler();

    public SyncHandler getSyncHandler(int id) {
        return syncHandler;
    }

    public void reset() {
    }

    public void setReady(boolean ready) {
    }

    public abstract void setPlayerId(String playerId);

    public abstract void onUserIdentifiersChanged(JSONObject identities);

    public abstract void flushQueue();

    public abstract void onLogout(JSONObject identities);

    public abstract ErrorLevel getErrorType();

    public abstract SubscriptionRecord createSubscription(String playerId);

    public abstract void onSessionSent(JSONObject state);

    public abstract String getUserId();
}
