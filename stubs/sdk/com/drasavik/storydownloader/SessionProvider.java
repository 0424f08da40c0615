package com.drasavik.storydownloader;

/**
 * Stand-in for OneSignal's in-app message drag listener (not served): the message view it belongs
 * to.
 */
public class SessionProvider {
    public final Object owner;
    public final int kind;

    public SessionProvider(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
