/*
 * Deferred listener call that captures a player reference, an index, a position and a duration. On
 * invoke it passes them, together with the received listener object, to one of two static methods
 * picked by kind.
 */
package com.drasavik.storydownloader;

public final class ExoPlayerEventForwarder implements com.applovin.exoplayer2.l.p.a {


  public final long durationMs;
  public final int index;
  public final com.applovin.exoplayer2.a.b.a player;

    public final long positionMs;

    public final int kind;

    public ExoPlayerEventForwarder(com.applovin.exoplayer2.a.b.a player, int index, long positionMs, long durationMs, int kind) {
        this.kind = kind;
        this.player = player;
        this.index = index;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 0 calls D, and every other value calls a0 with identical arguments.
        switch (this.kind) {
            case 0:
                com.applovin.exoplayer2.a.a.D(this.player, this.index, this.positionMs, this.durationMs, (com.applovin.exoplayer2.a.b) obj);
                return;
            default:
                com.applovin.exoplayer2.a.a.a0(this.player, this.index, this.positionMs, this.durationMs, (com.applovin.exoplayer2.a.b) obj);
                return;
        }
    }
}
