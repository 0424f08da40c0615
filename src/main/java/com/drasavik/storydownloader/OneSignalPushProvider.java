/*
 * A push-channel state synchronizer whose setPlayerId stores the new id, updates the subscription
 * state, replays any pending job and then flushes the email and SMS synchronizers. flushQueue
 * starts sync handler 0, getUserId delegates to com.onesignal.w.s(), and onLogout and
 * onSessionSent do nothing.
 */
package com.drasavik.storydownloader;

import com.onesignal.OSSubscriptionState;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OneSignalPushProvider extends StateSynchronizer
{
    public OneSignalPushProvider()
    {
        super(ChannelType.PUSH);
    }

    public static boolean registered;

    @Override
    public final void setPlayerId(String playerId)
    {
        com.onesignal.w.h = playerId;
        if (com.onesignal.w.b != null)
        {
            // The id is persisted under GT_PLAYER_ID only while com.onesignal.w.b is set.
            PreferenceStore.saveString(PreferenceStore.preferencesName, "GT_PLAYER_ID", com.onesignal.w.h);
        }
        com.onesignal.w.z();
        OSSubscriptionState state = com.onesignal.w.k(com.onesignal.w.b);
        String previousId = state.d;
        // Null-safe comparison: null against null counts as unchanged, so observers are told only
        // when the id really differs.
        boolean changed = !(playerId == null ? previousId == null : playerId.equals(previousId));
        state.d = playerId;
        if (changed)
        {
            state.c.c(state);
        }
        // A pending job is replayed with its payload, replace flag and callback, then cleared so
        // it runs only once.
        PendingJob pendingJob = com.onesignal.w.f0;
        if (pendingJob != null)
        {
            com.onesignal.w.M((JSONArray) pendingJob.payload, pendingJob.replaceExisting, (com.onesignal.d) pendingJob.callback);
            com.onesignal.w.f0 = null;
        }
        // Email and SMS queues are flushed only after the push id and subscription state are
        // updated.
        ServiceRegistry.getEmailSynchronizer().flushQueue();
        ServiceRegistry.getSmsSynchronizer().flushQueue();
    }

    @Override
    public final void onUserIdentifiersChanged(JSONObject identities)
    {
        if (identities.has("email"))
        {
            ArrayList arrayList = com.onesignal.w.a;
        }

        if (identities.has("sms_number"))
        {
            ArrayList arrayList2 = com.onesignal.w.a;
        }
    }

    @Override
    public final void flushQueue()
    {
        getSyncHandler(0).startSync();
    }

    @Override
    public final void onLogout(JSONObject identities)
    {
    }

    @Override
    public final ErrorLevel getErrorType()
    {
        return ErrorLevel.ERROR;
    }

    @Override
    public final SubscriptionRecord createSubscription(String playerId)
    {
        return new SubscriptionRecord(playerId, 1, true);
    }

    @Override
    public final void onSessionSent(JSONObject state)
    {
    }

    @Override
    public final String getUserId()
    {
        return com.onesignal.w.s();
    }

}
