package com.onesignal;

/**
 * Stand-in for OneSignal's OSSubscriptionState (not served): the push token (e) and the observers
 * (c) told of a change.
 */
public class OSSubscriptionState {
    public String d;
    public String e;
    public final Observable c = new Observable();

    public static class Observable {
        public void c(Object state) {
        }
    }
}
