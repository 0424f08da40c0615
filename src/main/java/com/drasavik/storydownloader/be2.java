package com.drasavik.storydownloader;

/**
 * Library internal: firebase-components' ComponentFactory under its obfuscated name (be2): creates
 * a component from its container.
 */
public interface be2 {
    Object d(w82 container);
}
