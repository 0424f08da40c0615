package com.drasavik.storydownloader;

/**
 * Library internal: an encoder of one object type (firebase-encoders' ObjectEncoder).
 */
public abstract class ObjectEncoder implements Encoder {
}
