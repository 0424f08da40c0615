package com.drasavik.storydownloader;

/**
 * Stand-in for OneSignal's session-manager holder: its outcome controller.
 * Served OneSignal 5.1.20 and 4.8.12, tried, hold no class under the obfuscated names called here.
 */
public class ComponentProvider {
    private final com.onesignal.e controller = new com.onesignal.e();

    public com.onesignal.e getController() {
        return controller;
    }
}
