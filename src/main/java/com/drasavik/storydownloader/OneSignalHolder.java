/*
 * Holds a single com.onesignal.f reference, fixed at construction.
 */
package com.drasavik.storydownloader;

public final class OneSignalHolder {
    public final com.onesignal.f oneSignal;

    public OneSignalHolder(com.onesignal.f onesignal) {
        this.oneSignal = onesignal;
    }
}
