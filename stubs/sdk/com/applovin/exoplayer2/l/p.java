package com.applovin.exoplayer2.l;

/**
 * Stand-in for the AppLovin SDK's repackaged ExoPlayer ListenerSet (obfuscated as
 * com.applovin.exoplayer2.l.p; the SDK is not served), its Event (p.a) and IterationFinishedEvent (p.b).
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
