package com.drasavik.storydownloader;

/**
 * firebase-components' ComponentContainer (WorkSpec2) under its obfuscated name (w82).
 */
public interface w82 extends WorkSpec2 {
}
