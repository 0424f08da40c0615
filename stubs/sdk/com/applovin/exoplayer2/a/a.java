package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ab;

/**
 * Stand-in for the AppLovin SDK's repackaged ExoPlayer AnalyticsCollector (obfuscated as
 * com.applovin.exoplayer2.a.a). Its static event bridges hand an event to
 * a listener; with no AppLovin SDK here there is no player whose events they would carry, so they
 * deliver nothing.
 * Served applovin-sdk 11.5.3, tried, keeps the members called here private, under other names.
 */
public class a {
    public static void b0(a collector) {
    }

    public static void y(b.a eventTime, int position, int index, b listener) {
    }

    public static void e0(b.a eventTime, ab model, int position, b listener) {
    }

    public static void D(b.a eventTime, int index, long positionMs, long durationMs, b listener) {
    }

    public static void a0(b.a eventTime, int index, long positionMs, long durationMs, b listener) {
    }

    public static void K(b.a eventTime, Exception exception, b listener) {
    }

    public static void o(b.a eventTime, Exception exception, b listener) {
    }

    public static void T(b.a eventTime, Exception exception, b listener) {
    }

    public static void x(b.a eventTime, Exception exception, b listener) {
    }

    public static void E(b.a eventTime, String tag, b listener) {
    }

    public static void c(b.a eventTime, String tag, b listener) {
    }

    public static void i0(b listener, com.applovin.exoplayer2.l.m flags) {
    }
}
