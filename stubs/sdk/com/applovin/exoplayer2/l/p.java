package com.applovin.exoplayer2.l;

/**
 * Stand-in for the AppLovin SDK's repackaged ExoPlayer ListenerSet (obfuscated as
 * com.applovin.exoplayer2.l.p), its Event (p.a) and IterationFinishedEvent (p.b).
 * Served applovin-sdk 11.5.3, tried, keeps the members called here private, under other names.
 */
public class p {
    public interface a {
        void invoke(Object listener);
    }

    /** The event run after an iteration (IterationFinishedEvent). */
    public interface b {
        void invoke(Object listener, m flags);
    }
}
