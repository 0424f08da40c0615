/*
 * Binds an owner and an exception so they can be handed, together with a listener, to one of four
 * static handlers on a. mode 0, 1 and 2 each select their own handler, and any other value uses
 * the fourth.
 */
package com.drasavik.storydownloader;

public final class ExceptionCallback implements com.applovin.exoplayer2.l.p.a {
    public final int mode;
    public final com.applovin.exoplayer2.a.b.a owner;
    public final Exception exception;
    public ExceptionCallback(com.applovin.exoplayer2.a.b.a owner, Exception exception, int mode) {
        this.owner = owner;
        this.exception = exception;
        this.mode = mode;
    }
    /**
     * listener must be a com.applovin.exoplayer2.a.b; any other type makes the cast throw
     * ClassCastException.
     */
    @Override public final void invoke(Object listener) {
        switch (mode) {
            case 0:
                com.applovin.exoplayer2.a.a.K(owner, exception, (com.applovin.exoplayer2.a.b) listener);
                break;
            case 1:
                com.applovin.exoplayer2.a.a.o(owner, exception, (com.applovin.exoplayer2.a.b) listener);
                break;
            case 2:
                com.applovin.exoplayer2.a.a.T(owner, exception, (com.applovin.exoplayer2.a.b) listener);
                break;
            default:
                com.applovin.exoplayer2.a.a.x(owner, exception, (com.applovin.exoplayer2.a.b) listener);
                break;

        }
    }
}
