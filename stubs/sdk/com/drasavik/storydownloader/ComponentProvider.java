package com.drasavik.storydownloader;

/**
 * Stand-in for OneSignal's session-manager holder (not served): its outcome controller.
 */
public class ComponentProvider {
    private final com.onesignal.e controller = new com.onesignal.e();

    public com.onesignal.e getController() {
        return controller;
    }
}
