/*
 * Plain enum of three modes, with no fields or methods.
 */
package com.drasavik.storydownloader;

public enum ScaleMode {
    DEFAULT,
    SIGNED,
    FIXED
}
