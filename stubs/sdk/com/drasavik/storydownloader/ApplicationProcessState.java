package com.drasavik.storydownloader;

/**
 * Stand-in for Firebase Performance's ApplicationProcessState the gauge tasks carry (not served).
 */
public enum ApplicationProcessState {
}
