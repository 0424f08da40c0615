/*
 * Wraps a stored target and tag as a one-argument callback. invoke casts the incoming event object
 * and passes all three values to one of two static helpers, chosen by the type code fixed at
 * construction.
 */
package com.drasavik.storydownloader;

public final class ApplovinEventCallback implements com.applovin.exoplayer2.l.p.a {
    public final int type;
    public final com.applovin.exoplayer2.a.b.a callbackTarget;
    public final String tag;

    public ApplovinEventCallback(com.applovin.exoplayer2.a.b.a callbackTarget, String tag, int type) {
        this.type = type;
        this.callbackTarget = callbackTarget;
        this.tag = tag;
    }

    @Override
    public final void invoke(Object obj) {
        int kind = this.type;
        com.applovin.exoplayer2.a.b.a target = this.callbackTarget;
        String eventTag = this.tag;
        // Type 0 goes to E and every other type value goes to c, so an unknown code never fails
        // here. An event object of any other class fails with ClassCastException.
        switch (kind) {
            case 0:
                com.applovin.exoplayer2.a.a.E(target, eventTag, (com.applovin.exoplayer2.a.b) obj);
                return;
            default:
                com.applovin.exoplayer2.a.a.c(target, eventTag, (com.applovin.exoplayer2.a.b) obj);
                return;
        }
    }
}
