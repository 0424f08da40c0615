package com.google.firebase.analytics.connector.internal;

import com.drasavik.storydownloader.WorkSpec2;

/**
 * Stand-in for Firebase Analytics' AnalyticsConnectorRegistrar (not served): its component factory
 * lambda; with no Firebase app here there is no analytics connector to make.
 */
public class AnalyticsConnectorRegistrar {
    public static Object _lambda$getComponents$0(WorkSpec2 container) {
        return null;
    }
}
