package com.applovin.exoplayer2.d.g;

/**
 * Stand-in for an obfuscated class of the AppLovin SDK's repackaged ExoPlayer (com.applovin.exoplayer2.d.g.a). Its three events (DRM session events) do nothing
 * here.
 * Served applovin-sdk 11.5.3, tried, keeps the members called here private, under other names.
 */
public class a {
    public void a() {
    }

    public void b() {
    }

    public void c() {
    }
}
