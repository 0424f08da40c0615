package com.applovin.exoplayer2.d.g;

/**
 * Stand-in for an obfuscated class of the AppLovin SDK's repackaged ExoPlayer (com.applovin.exoplayer2.d.g.a; the SDK is
 * not served). Its three events (DRM session events) do nothing
 * here.
 */
public class a {
    public void a() {
    }

    public void b() {
    }

    public void c() {
    }
}
