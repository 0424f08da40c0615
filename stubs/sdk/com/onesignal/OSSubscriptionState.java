package com.onesignal;

/**
 * Stand-in for OneSignal's OSSubscriptionState: the push token (e) and the observers
 * (c) told of a change.
 * Served OneSignal 4.8.12, tried, keeps its fields private, not as d, e and c; 5.1.20 has no such class.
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
