package com.drasavik.storydownloader;

/**
 * Stand-in for OneSignal's in-app message drag listener: the message view it belongs
 * to.
 * Served OneSignal 5.1.20 and 4.8.12, tried, hold no class under the obfuscated names called here.
 */
public class DragListener {
    public final Object owner;

    public DragListener(Object owner, int kind) {
        this.owner = owner;
    }
}
