/*
 * Holds a PrimaryValue and a SecondaryValue, both fixed at construction and publicly readable.
 */
package com.drasavik.storydownloader;

public final class WrappedPair extends com.onesignal.d {
    public final PrimaryValue first;
    public final SecondaryValue second;

    public WrappedPair(PrimaryValue first, SecondaryValue second) {
        this.first = first;
        this.second = second;
    }
}
