package com.drasavik.storydownloader;

/**
 * firebase-components' ComponentContainer under its obfuscated name (w82).
 */
public interface w82 extends com.google.firebase.components.ComponentContainer {
}
