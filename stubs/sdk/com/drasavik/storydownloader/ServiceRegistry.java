package com.drasavik.storydownloader;

/**
 * Stand-in for OneSignal's OneSignalStateSynchronizer and its registration: the
 * registration id, which stays null with no OneSignal backend here.
 * Served OneSignal 5.1.20 and 4.8.12, tried, hold no class under the obfuscated names called here.
 */
public class ServiceRegistry {
    private static final ServiceRegistry instance = new ServiceRegistry();
    private String registrationId;

    public static ServiceRegistry getInstance() {
        return instance;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    /** The push, email and SMS channel synchronizers (OneSignalStateSynchronizer's getters). */
    private static final StateSynchronizer push = new ChannelSynchronizer(ChannelType.PUSH);
    private static final StateSynchronizer email = new ChannelSynchronizer(ChannelType.EMAIL);
    private static final StateSynchronizer sms = new ChannelSynchronizer(ChannelType.SMS);

    public static StateSynchronizer getPushSynchronizer() {
        return push;
    }

    public static StateSynchronizer getEmailSynchronizer() {
        return email;
    }

    public static StateSynchronizer getSmsSynchronizer() {
        return sms;
    }

    /** Applies remote params; with no OneSignal backend there are none to keep. */
    public static void applyResult(QueueResult result) {
    }

    private static final class ChannelSynchronizer extends StateSynchronizer {
        ChannelSynchronizer(ChannelType channel) {
            super(channel);
        }

        @Override
        public void setPlayerId(String playerId) {
        }

        @Override
        public void onUserIdentifiersChanged(org.json.JSONObject identities) {
        }

        @Override
        public void flushQueue() {
            getSyncHandler(0).startSync();
        }

        @Override
        public void onLogout(org.json.JSONObject identities) {
        }

        @Override
        public ErrorLevel getErrorType() {
            return ErrorLevel.ERROR;
        }

        @Override
        public SubscriptionRecord createSubscription(String playerId) {
            return new SubscriptionRecord(playerId, 1, true);
        }

        @Override
        public void onSessionSent(org.json.JSONObject state) {
        }

        @Override
        public String getUserId() {
            return null;
        }
    }
}
