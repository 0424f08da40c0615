package com.drasavik.storydownloader;

/**
 * Stand-in for OneSignal's in-app message auto-dismiss runnable: it closes the
 * message's popup.
 * Served OneSignal 5.1.20 and 4.8.12, tried, hold no class under the obfuscated names called here.
 */
public class DismissRunnable implements Runnable {
    private final Object owner;

    public DismissRunnable(Object owner, int kind) {
        this.owner = owner;
    }

    @Override
    public void run() {
        com.onesignal.i messageView = (com.onesignal.i) owner;
        messageView.u = null;
        if (messageView.a != null) {
            messageView.a.dismiss();
        }
    }
}
